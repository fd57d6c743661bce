package com.teldatro.server;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;

/** The application: process-wide login state that the screens and the HTTP layer share. */
public class App extends Application {
  /** tokenHead + token of the login, sent as Authorization on every request. */
  public static String regKey = "";
  public static String loginId = "";
  public static String companyName = "";
  public static boolean isLoginDevice = false;
  /** set by the language dialog just before the restart that applies it */
  public static boolean setLanguage = false;
  /** km/h to mph (and km to miles), applied when the speed unit setting is miles */
  public static double scale = 0.621371;

  @Override
  public void onCreate() {
    super.onCreate();
    HT.init(this);
    FlowManager.init(this);
  }
}
