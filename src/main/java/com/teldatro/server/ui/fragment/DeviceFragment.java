/*
 * Hosts the device screen: a two-tab header that swaps a device list and a map inside one
 * container. The map is one of two implementations, picked by a stored preference. The screen also
 * keeps a live push connection that updates vehicle online status. When the view is created, the
 * list tab is selected and a background thread opens a WebSocket push handler; each status message
 * updates both the list child and the shared vehicle tree held by MainActivity. A tab switch runs
 * as one child-fragment transaction that first hides every child and then shows or adds the chosen
 * one. A token guarded by the fragment's monitor ties each connection to the view that started it,
 * so a connection that finishes after that view is torn down is cancelled instead of kept.
 */
package com.teldatro.server.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldatro.server.R;
import com.teldatro.server.event.Event;
import com.teldatro.server.event.EventBusUtil;
import com.teldatro.server.http.Api;
import com.teldatro.server.mvp.contract.DeviceContact;
import com.teldatro.server.mvp.model.response.VehicleListBean;
import com.teldatro.server.tcp.WebSocketPushHandler;
import com.teldatro.server.tcp.WebSocketPushListener;
import com.teldatro.server.ui.activity.MainActivity;
import com.teldatro.server.ui.activity.select.SearchActivity;
import com.teldatro.server.ui.fragment.base.BaseFragment;
import com.teldatro.server.ui.fragment.main.DeviceGaudMapFragment;
import com.teldatro.server.ui.fragment.main.DeviceGoogleMapFragment;
import com.teldatro.server.utils.L;
import com.teldatro.server.utils.SpUtils;

import java.util.List;

import okio.ByteString;

public class DeviceFragment extends BaseFragment implements DeviceContact.View {
    ImageView titleLeft;
    TextView titleContext1;
    View titleView1;
    LinearLayout layoutContext1;
    TextView titleContext2;
    View titleView2;
    LinearLayout layoutContext2;
    ImageView titleRight;
    /**
     * The transaction is replaced with a fresh one before each tab change. cancelEnabled adds its
     * hide operations to whichever transaction is current, so the steps must run in the order
     * begin, hide, show or add, commit.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Created the first time the list tab is chosen and reused afterwards; DeviceFragment's push
     * listener also calls into it directly.
     */
    DeviceListFragment deviceListFragment;
    private DeviceGaudMapFragment deviceGaudMapFragment;
    private DeviceGoogleMapFragment deviceGoogleMapFragment;
    /**
     * Holds the last value read from the 'map' preference, which defaults to SpUtils.MAP_GAUD.
     * onViewClicked reads it again on every map-tab press.
     */
    private String map;
    private Context context;
    private WebSocketPushHandler webSocketPushHandler;
    /**
     * Identifies the push connection started by the current view; guarded by this.
     */
    private Object pushToken;

    /**
     * Cancels any handler still held here. onDestroyView normally clears it first, in which case
     * this does nothing.
     */
    @Override
    public void onDestroy() {
        if (webSocketPushHandler != null) {
            webSocketPushHandler.cancel();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Fields must be bound before initView, which touches the header views straight away.
        ButterKnife.bind(this, inflate);
        context = getContext();
        initView();
        return inflate;
    }

    private void initView() {
        // Read once at startup; the map tab reads it again itself before choosing which map child
        // to show.
        map = SpUtils.get("map", SpUtils.MAP_GAUD);
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The list tab becomes the initial selection through the same hide-then-show steps a click
        // on layout_context1 uses.
        cancelEnabled();
        titleContext1.setEnabled(true);
        titleView1.setVisibility(View.VISIBLE);
        if (deviceListFragment != null) {
            fragmentTransaction.show(deviceListFragment);
        } else {
            deviceListFragment = new DeviceListFragment();
            fragmentTransaction.add(R.id.layout_device, deviceListFragment);
        }
        fragmentTransaction.commit();

        // A fresh token marks this view's connection. If onDestroyView clears pushToken, or a
        // later initView replaces it, this connection becomes stale.
        final Object token = new Object();
        synchronized (this) {
            pushToken = token;
        }
        // The handler is built and connected on a new thread, and connectPush then decides whether
        // to keep it. The listener does not switch threads itself; DeviceListFragment posts its
        // adapter refresh to the UI thread.
        new Thread(() -> connectPush(token, new WebSocketPushHandler(SpUtils.get("ip", ""), Api.NOTIFY_SERVICE_PORT, "vehicleOnlineStatusPushWs", new WebSocketPushListener() {
            @Override
            public void onMessage(String url, String text) {
                // Only text on the vehicleOnlineStatusPushWs channel is handled, and empty text is
                // skipped before parsing. For example,
                // {"onlineStatus":1,"vehicleId":42,"internetSignal":3} sets vehicle 42's status to
                // 1 and its signal to 3, both in the list and in the shared tree.
                if (url.equals("vehicleOnlineStatusPushWs") && !text.equals("")) {
                    L.i(text);
                    JsonObject jsonObject = JsonParser.parseString(text).getAsJsonObject();
                    int onlineStatus = jsonObject.get("onlineStatus").getAsInt();
                    int vehicleId = jsonObject.get("vehicleId").getAsInt();
                    int internetSignal = jsonObject.get("internetSignal").getAsInt();
                    if (deviceListFragment != null) {
                        deviceListFragment.upDataDeviceOnlineStatus(onlineStatus, internetSignal, vehicleId);
                    }
                    // Also patches MainActivity's shared vehicle tree, so views built from it
                    // later see the new status.
                    upDeviceList(onlineStatus, internetSignal, vehicleId);
                }
            }

            @Override
            public void onMessage(String url, ByteString bytes) {

            }
        }))).start();
    }

    /**
     * Connects first, then checks under the lock whether token is still the current one. If it is,
     * the handler is stored, and onDestroyView will cancel it later. If the view was destroyed or
     * re-created in the meantime, the handler is cancelled here, so no orphan connection stays
     * open.
     */
    private void connectPush(Object token, WebSocketPushHandler handler) {
        handler.connect();
        synchronized (this) {
            if (token == pushToken) {
                webSocketPushHandler = handler;
                return;
            }
        }
        handler.cancel();
    }

    /**
     * Finds the vehicle with vehicleId in MainActivity.vehicleListBean and sets its online status;
     * if it has a device position, its communication signal is set too. Each top-level motorcade's
     * own vehicles are checked first, and a match there ends the whole scan. Otherwise its
     * sub-motorcades are searched through addVehicleListBean before the loop moves on to the next
     * top-level motorcade.
     */
    final void upDeviceList(int onlineStatus, int internetSignal, int vehicleId) {
        boolean status = false;
        for (VehicleListBean.MotorcadesBean motorcadesBean : MainActivity.vehicleListBean.getMotorcades()) {
            for (VehicleListBean.MotorcadesBean.VehiclesBean vehiclesBean : motorcadesBean.getVehicles()) {
                if (vehiclesBean.getVehicleId() != vehicleId) continue;
                vehiclesBean.setOnlineStatus(onlineStatus);
                // A vehicle without a device position gets only the status update.
                if (vehiclesBean.getDevicePosition() != null)
                    vehiclesBean.getDevicePosition().setCommunicationSignal(internetSignal);
                status = true;
                break;
            }
            if (status) {
                break;
            }
            if (motorcadesBean.getMotorcades().size() > 0) {
                addVehicleListBean(motorcadesBean.getMotorcades(), onlineStatus, internetSignal, vehicleId);
            }
        }
    }

    /**
     * 遍历车队列表
     *
     * @param motorcades list
     */
    private void addVehicleListBean(List<VehicleListBean.MotorcadesBean> motorcades, int onlineStatus, int internetSignal, int vehicleId) {
        // Runs the same search as upDeviceList one level down, recursing depth-first into each
        // motorcade's sub-motorcades. status here only stops the scan of this level's list.
        boolean status = false;
        for (VehicleListBean.MotorcadesBean motorcadesBean : motorcades) {
            for (VehicleListBean.MotorcadesBean.VehiclesBean vehiclesBean : motorcadesBean.getVehicles()) {
                if (vehiclesBean.getVehicleId() != vehicleId) continue;
                vehiclesBean.setOnlineStatus(onlineStatus);
                if (vehiclesBean.getDevicePosition() != null)
                    vehiclesBean.getDevicePosition().setCommunicationSignal(internetSignal);
                status = true;
                break;
            }
            if (status) {
                break;
            }
            if (motorcadesBean.getMotorcades().size() > 0) {
                addVehicleListBean(motorcadesBean.getMotorcades(), onlineStatus, internetSignal, vehicleId);
            }
        }
    }

    /**
     * Resets the header so no tab is selected and queues a hide for every child that exists on the
     * current fragmentTransaction. Callers must begin that transaction first, then enable one tab
     * and commit.
     */
    private void cancelEnabled() {
        titleContext1.setEnabled(false);
        titleContext2.setEnabled(false);
        titleView1.setVisibility(View.INVISIBLE);
        titleView2.setVisibility(View.INVISIBLE);
        if (deviceListFragment != null) {
            fragmentTransaction.hide(deviceListFragment);
        }
        if (deviceGaudMapFragment != null) {
            fragmentTransaction.hide(deviceGaudMapFragment);
        }
        if (deviceGoogleMapFragment != null) {
            fragmentTransaction.hide(deviceGoogleMapFragment);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing pushToken under the same lock connectPush uses makes any connection still in
        // progress cancel itself. The handler already held is cancelled and dropped here.
        synchronized (this) {
            pushToken = null;
            if (webSocketPushHandler != null) {
                webSocketPushHandler.cancel();
                webSocketPushHandler = null;
            }
        }
        super.onDestroyView();
        // Releases the view fields set by the generated binder, after the base teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_device;
    }

    /**
     * The DeviceContact.View callbacks have no effect on this screen.
     */
    @Override
    public void showData(String data) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onProgress() {
    }

    @Override
    public void onComplete() {

    }

    /**
     * Handles clicks from the four views wired by the generated binder, switching on view id. A
     * new transaction is begun on every click, but only the two tab cases commit it.
     */
    public void onViewClicked(View view) {
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.title_left:
                openActivity(SearchActivity.class);
                break;
            // List tab: the same steps as initView. Reusing the existing child keeps the list it
            // already loaded.
            case R.id.layout_context1:
                cancelEnabled();
                titleContext1.setEnabled(true);
                titleView1.setVisibility(View.VISIBLE);
                if (deviceListFragment != null) {
                    fragmentTransaction.show(deviceListFragment);
                } else {
                    deviceListFragment = new DeviceListFragment();
                    fragmentTransaction.add(R.id.layout_device, deviceListFragment);
                }
                fragmentTransaction.commit();
                break;
            case R.id.layout_context2:
                cancelEnabled();
                titleContext2.setEnabled(true);
                titleView2.setVisibility(View.VISIBLE);
                // The preference is read on each press, so the map type can change between
                // presses; a child of the other type created earlier stays hidden.
                map = SpUtils.get("map", SpUtils.MAP_GAUD);
                if (map.equals(SpUtils.MAP_GAUD)) {
                    if (deviceGaudMapFragment != null) {
                        fragmentTransaction.show(deviceGaudMapFragment);
                    } else {
                        deviceGaudMapFragment = new DeviceGaudMapFragment();
                        fragmentTransaction.add(R.id.layout_device, deviceGaudMapFragment);
                    }
                } else {
                    if (deviceGoogleMapFragment != null) {
                        fragmentTransaction.show(deviceGoogleMapFragment);
                    } else {
                        deviceGoogleMapFragment = new DeviceGoogleMapFragment();
                        fragmentTransaction.add(R.id.layout_device, deviceGoogleMapFragment);
                    }
                }
                fragmentTransaction.commit();
                break;
            // Posts an event with code 3 through EventBusUtil instead of acting locally.
            case R.id.title_right:
                EventBusUtil.sendEvent(new Event<>(3));
                break;
            default:
                break;
        }
    }

    /**
     * 将显示状态转发给地图页面
     *
     * @param hidden 隐藏、显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Forwards the hidden state to every map child that exists, including one that is
        // currently hidden by the tab choice.
        super.onHiddenChanged(hidden);
        if (deviceGaudMapFragment != null) {
            deviceGaudMapFragment.onHiddenChanged(hidden);
        }
        if (deviceGoogleMapFragment != null) {
            deviceGoogleMapFragment.onHiddenChanged(hidden);
        }
    }

}
