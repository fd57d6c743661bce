/*
 * Common base for fragments. It subscribes to the EventBus from onCreate to onDestroy when a
 * subclass opts in, and forwards plain and sticky Events to overridable hooks on the main thread.
 * It offers helpers to start activities, show toasts and manage a progress dialog. Unlike
 * BaseActivity, it registers with no activity list, and its dialog helpers run on the host
 * activity's UI thread.
 */
package com.teldatro.server.ui.fragment.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.teldatro.server.event.Event;
import com.teldatro.server.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutResource() and binds its @BindView
 * fields; view-binding subclasses inflate their own view instead.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Created on first show and reused for later calls.
     */
    private ProgressDialog progressDialog;

    public abstract int getLayoutResource();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscription follows the fragment's onCreate and onDestroy, not its view lifecycle, so
        // events can arrive while no view exists.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false attaches nothing to the container, which is used only for the layout
        // parameters of the root view.
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Binds the annotated fields of this fragment to views in the inflated layout, so they are
        // set only after onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Dismissing here keeps a dialog that is still shown from outliving the fragment.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /** A subclass returns true to receive Events (EventBusUtil) in receiveEvent. */
    protected boolean isRegisterEventBus() {
        return false;
    }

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
        // getActivity() supplies the context, so this must run while the fragment is attached.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void toast(String msg) {
        T.s(msg);
    }

    public void showProgressDialog(String msg) {
        // requireActivity throws IllegalStateException when the fragment is detached, while
        // dismissProgressDialog silently returns in that case.
        requireActivity().runOnUiThread(() -> {
            if (progressDialog == null) {
                // The dialog is tied to the host activity's window, not to the fragment.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage(msg);
            progressDialog.show();
        });
    }

    public void dismissProgressDialog() {
        // When there is no host activity, nothing is dismissed.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }
}
