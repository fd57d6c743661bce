package com.teldatro.server;

import android.app.Application;

/** The application: process-wide login state that the screens and the HTTP layer share. */
public class App extends Application {
  /** tokenHead + token of the login, sent as Authorization on every request. */
  public static String regKey = "";
  public static String loginId = "";
  public static String companyName = "";
  public static boolean isLoginDevice = false;
  /** set by the language dialog just before the restart that applies it */
  public static boolean setLanguage = false;

  @Override
  public void onCreate() {
    super.onCreate();
  }
}
