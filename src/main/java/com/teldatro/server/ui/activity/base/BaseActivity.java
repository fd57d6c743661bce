/*
 * Common base for activities. It keeps each live activity registered with ActivityFinishUtil from
 * onCreate to onDestroy, and it subscribes to the EventBus only when a subclass opts in. Both
 * plain and sticky Events are forwarded on the main thread to empty hooks that subclasses
 * override. It also offers helpers to start activities with optional extras, a lazily created
 * progress dialog and a two-press exit.
 */
package com.teldatro.server.ui.activity.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.teldatro.server.R;
import com.teldatro.server.event.Event;
import com.teldatro.server.utils.ActivityFinishUtil;
import com.teldatro.server.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's activities. Each subclass sets its own content view (view binding);
 * getLayoutResource names its layout.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** A second Back within this time leaves the app (see exit). */
    private static final long EXIT_INTERVAL = 2000;
    /**
     * Created on first use by showProgressDialog and reused afterwards, so at most one dialog
     * exists per activity.
     */
    private ProgressDialog progressDialog;
    /**
     * Starts at zero, so the first Back press after launch is always far enough from it to only
     * show the hint.
     */
    private long lastBackTime;

    /**
     * Not used by this class itself. Each subclass sets its own content view.
     */
    public abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and removing in onDestroy keeps ActivityFinishUtil's list limited to
        // activities that are still alive.
        ActivityFinishUtil.addActivity(this);
        if (isRegisterEventBus()) {
            // Registration depends on isRegisterEventBus, and onDestroy checks the same method, so
            // an override should return the same value for the whole lifetime.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        ActivityFinishUtil.removeActivity(this);
        // Dismissing here keeps a dialog that is still shown from outliving the activity's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /** A subclass returns true to receive Events (EventBusUtil) in receiveEvent. */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Both subscriber methods take Event, and the second one also receives sticky events.
     * Subclasses react through the receive hooks rather than through these methods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        receiveEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(Event event) {
        receiveStickyEvent(event);
    }

    protected void receiveEvent(Event event) {
    }

    protected void receiveStickyEvent(Event event) {
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        // Extras are copied into the intent only when a bundle is given, so a null bundle starts a
        // plain intent.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        openActivityForResult(cls, null, requestCode);
    }

    public void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void toast(String msg) {
        T.s(msg);
    }

    public void showProgressDialog(String msg) {
        // Runs on the UI thread, so callbacks from network threads can call it directly.
        runOnUiThread(() -> {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                // The dialog cannot be dismissed by touching outside it, only by
                // dismissProgressDialog or onDestroy.
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage(msg);
            progressDialog.show();
        });
    }

    public void dismissProgressDialog() {
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }

    /** Back pressed twice within EXIT_INTERVAL closes the activity; the first press only asks. */
    public void exit() {
        long now = System.currentTimeMillis();
        // Example: with lastBackTime 0, a press at 10000 ms gives 10000 > 2000, so it records the
        // time and shows the hint. A press at 11500 ms gives 1500, which is not over 2000, so the
        // activity finishes. A gap of exactly 2000 also finishes.
        if (now - lastBackTime > EXIT_INTERVAL) {
            lastBackTime = now;
            toast(getString(R.string.str_press_again_to_exit));
        } else {
            finish();
        }
    }
}
