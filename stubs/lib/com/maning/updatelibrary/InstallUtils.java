// Stand-in for MNUpdateAPK InstallUtils (not served here): downloads the file at a URL into the cache dir on a background thread, with progress on the main thread; installing is left to the device through an ACTION_VIEW intent.
package com.maning.updatelibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The downloading and cancelled flags are static, so isDownloading and cancleDownload act on
 * whichever download is running, and a cancel is noticed only after the next buffer arrives.
 * Progress is posted when more than 100 ms have passed since the last report, and again when the
 * byte count reaches the reported length; if that length is unknown (-1), the final chunk may go
 * unreported. Every callback is skipped when none is set. The permission helpers report granted at
 * once below Android 8; otherwise they check again when the activity resumes after the
 * unknown-sources settings screen.
 */
public class InstallUtils {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private static volatile boolean downloading;
  private static volatile boolean cancelled;
  private final Context context;
  private String apkUrl;
  private DownloadCallBack callBack;

  private InstallUtils(Context context) {
    this.context = context.getApplicationContext();
  }

  public static InstallUtils with(Context context) {
    return new InstallUtils(context);
  }

  public InstallUtils setApkUrl(String apkUrl) {
    this.apkUrl = apkUrl;
    return this;
  }

  public InstallUtils setCallBack(DownloadCallBack callBack) {
    this.callBack = callBack;
    return this;
  }

  public void startDownload() {
    downloading = true;
    cancelled = false;
    if (callBack != null) callBack.onStart();
    new Thread(this::download).start();
  }

  public static boolean isDownloading() {
    return downloading;
  }

  public static void cancleDownload() {
    cancelled = true;
  }

  private void download() {
    File dir = new File(context.getCacheDir(), "update");
    String name = Uri.parse(apkUrl).getLastPathSegment();
    File file = new File(dir, name == null || name.isEmpty() ? "update.apk" : name);
    HttpURLConnection connection = null;
    try {
      dir.mkdirs();
      connection = (HttpURLConnection) new URL(apkUrl).openConnection();
      if (connection.getResponseCode() / 100 != 2) throw new IOException("HTTP " + connection.getResponseCode());
      long total = connection.getContentLengthLong();
      long current = 0;
      long lastReport = 0;
      try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
          if (cancelled) break;
          out.write(buffer, 0, n);
          current += n;
          if (System.currentTimeMillis() - lastReport > 100 || current == total) {
            lastReport = System.currentTimeMillis();
            long done = current;
            post(() -> callBack.onLoading(total, done));
          }
        }
      }
      if (cancelled) {
        file.delete();
        post(() -> callBack.cancle());
      } else {
        post(() -> callBack.onComplete(file.getAbsolutePath()));
      }
    } catch (Exception e) {
      file.delete();
      post(() -> callBack.onFail(e));
    } finally {
      if (connection != null) connection.disconnect();
      downloading = false;
    }
  }

  private void post(Runnable report) {
    if (callBack != null) MAIN.post(report);
  }

  /** Starts the system installer on the file; onSuccess once it is started. */
  public static void installAPK(Activity activity, String path, InstallCallBack callBack) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
      activity.startActivity(intent);
      if (callBack != null) callBack.onSuccess();
    } catch (Exception e) {
      if (callBack != null) callBack.onFail(e);
    }
  }

  /** Whether this app may install packages (always before Android 8). */
  public static void checkInstallPermission(Activity activity, InstallPermissionCallBack callBack) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls()) {
      callBack.onGranted();
    } else {
      callBack.onDenied();
    }
  }

  /** Opens the system setting for installing unknown apps; asks again when the activity is back. */
  public static void openInstallPermissionSetting(Activity activity, InstallPermissionCallBack callBack) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      callBack.onGranted();
      return;
    }
    Application application = activity.getApplication();
    Application.ActivityLifecycleCallbacks onBack = new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityResumed(Activity resumed) {
        if (resumed != activity) return;
        application.unregisterActivityLifecycleCallbacks(this);
        checkInstallPermission(activity, callBack);
      }

      @Override
      public void onActivityCreated(Activity a, Bundle state) {
      }

      @Override
      public void onActivityStarted(Activity a) {
      }

      @Override
      public void onActivityPaused(Activity a) {
      }

      @Override
      public void onActivityStopped(Activity a) {
      }

      @Override
      public void onActivitySaveInstanceState(Activity a, Bundle state) {
      }

      @Override
      public void onActivityDestroyed(Activity a) {
        if (a == activity) application.unregisterActivityLifecycleCallbacks(this);
      }
    };
    application.registerActivityLifecycleCallbacks(onBack);
    try {
      activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName())));
    } catch (Exception e) {
      application.unregisterActivityLifecycleCallbacks(onBack);
      callBack.onDenied();
    }
  }

  public interface DownloadCallBack {
    void onStart();

    void onComplete(String path);

    void onLoading(long total, long current);

    void onFail(Exception e);

    void cancle();
  }

  public interface InstallCallBack {
    void onSuccess();

    void onFail(Exception e);
  }

  public interface InstallPermissionCallBack {
    void onGranted();

    void onDenied();
  }
}
