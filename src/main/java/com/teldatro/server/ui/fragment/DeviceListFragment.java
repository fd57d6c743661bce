/*
 * Shows all vehicles as a three-column grid, flattened from the motorcade tree that MainActivity
 * holds in a static field. On view creation it binds the views and sets up the grid. It then fills
 * the list from that tree if its own list is empty, and asks the activity to reload. Reloaded data
 * comes back as a sticky event with code 2, which replaces the list. Pull-to-refresh repeats the
 * reload, DeviceFragment pushes single-vehicle status changes through upDataDeviceOnlineStatus,
 * and tapping a cell opens the details screen for that vehicle.
 */
package com.teldatro.server.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.teldatro.server.R;
import com.teldatro.server.event.Event;
import com.teldatro.server.mvp.model.response.VehicleListBean;
import com.teldatro.server.ui.activity.MainActivity;
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity;
import com.teldatro.server.ui.adapter.DeviceListAdapter;
import com.teldatro.server.ui.adapter.GridItemDecoration;
import com.teldatro.server.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表
 */
public class DeviceListFragment extends BaseFragment {
    RecyclerView rvDeviceList;
    LinearLayout layoutNoData;
    SwipeRefreshLayout layoutRefresh;
    /**
     * Backs both the adapter and the click handler, which indexes it by adapter position, so the
     * two must hold the same list. Every place that replaces it also passes it to setNewData.
     */
    private List<VehicleListBean.MotorcadesBean.VehiclesBean> deviceItems = new ArrayList<>();
    private DeviceListAdapter deviceListAdapter;
    private MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, inflate);
        // The cast requires this fragment to be hosted in MainActivity.
        mainActivity = (MainActivity) getActivity();
        initView();
        // Order matters here: initView creates the adapter that getDeviceList fills.
        getDeviceList();
        mainActivity.upData();
        return inflate;
    }

    /**
     * 获取列表数据
     */
    private void getDeviceList() {
        // The tree is flattened only when the list is empty, so a recreated view reuses items
        // already loaded. Motorcades are walked depth-first: with motorcade A holding vehicles 1
        // and 2 and a sub-motorcade B holding 3, followed by motorcade C holding 4, the list
        // becomes 1, 2, 3, 4.
        if (deviceItems.size() == 0) {
            for (VehicleListBean.MotorcadesBean motorcadesBean : MainActivity.vehicleListBean.getMotorcades()) {
                deviceItems.addAll(motorcadesBean.getVehicles());
                if (motorcadesBean.getMotorcades().size() > 0) {
                    addVehicleListBean(motorcadesBean.getMotorcades());
                }
            }
        }
        if (deviceItems.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
        } else {
            layoutNoData.setVisibility(View.GONE);
        }
        deviceListAdapter.setNewData(deviceItems);
    }

    /**
     * 遍历车队列表
     *
     * @param motorcades list
     */
    private void addVehicleListBean(List<VehicleListBean.MotorcadesBean> motorcades) {
        // Adds each motorcade's vehicles before descending into its sub-motorcades, which keeps
        // the depth-first order used by getDeviceList.
        for (VehicleListBean.MotorcadesBean motorcadesBean : motorcades) {
            deviceItems.addAll(motorcadesBean.getVehicles());
            if (motorcadesBean.getMotorcades().size() > 0) {
                addVehicleListBean(motorcadesBean.getMotorcades());
            }
        }
    }

    /**
     * Updates the first adapter item whose vehicle id matches, and does nothing before the adapter
     * exists. The bean is changed in place on the calling thread. Only the notifyItemChanged call
     * is posted to the UI thread, carrying the item's index and the bean as payload.
     */
    public void upDataDeviceOnlineStatus(int onlineStatus, int internetSignal, int vehicleId) {
        if (deviceListAdapter != null) {
            List<VehicleListBean.MotorcadesBean.VehiclesBean> data = deviceListAdapter.getData();
            int i = 0;
            for (VehicleListBean.MotorcadesBean.VehiclesBean fireRescueBean : data) {
                if (fireRescueBean.getVehicleId() == vehicleId) {
                    fireRescueBean.setOnlineStatus(onlineStatus);
                    if (fireRescueBean.getDevicePosition() != null)
                        fireRescueBean.getDevicePosition().setCommunicationSignal(internetSignal);
                    int finalI = i;
                    mainActivity.runOnUiThread(() -> deviceListAdapter.notifyItemChanged(finalI, fireRescueBean));
                    break;
                }
                i++;
            }
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        // Non-sticky events are read but have no effect here.
        event.getCode();
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        // Code 2 carries a replacement vehicle list; the cast assumes it is an ArrayList of
        // VehiclesBean.
        if (event.getCode() == 2) {
            deviceItems = (ArrayList<VehicleListBean.MotorcadesBean.VehiclesBean>) event.getData();
            deviceListAdapter.setNewData(deviceItems);
            if (deviceItems.size() == 0) {
                layoutNoData.setVisibility(View.VISIBLE);
            } else {
                layoutNoData.setVisibility(View.GONE);
            }
            // Stops the pull-to-refresh spinner started by the listener set in initView.
            if (layoutRefresh != null)
                layoutRefresh.setRefreshing(false);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        layoutRefresh.setColorSchemeColors(ContextCompat.getColor(mainActivity, R.color.colorPrimary));
        layoutNoData.setVisibility(View.GONE);
        // Three columns, with dividing-line spacing on both axes, including after the last row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        GridItemDecoration decoration = new GridItemDecoration.Builder(mainActivity)
                .setHorizontalSpan(R.dimen.dim_dividing_line)
                .setVerticalSpan(R.dimen.dim_dividing_line)
                .setColorResource(R.color.color_dividing_line)
                .setShowLastLine(true)
                .build();
        rvDeviceList.addItemDecoration(decoration);
        rvDeviceList.setLayoutManager(layoutManager);
        deviceListAdapter = new DeviceListAdapter(getActivity());
        rvDeviceList.setAdapter(deviceListAdapter);
        deviceListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Passes the tapped vehicle bean as a serializable extra, together with a fixed type
            // label.
            bundle.putSerializable("device", deviceItems.get(position));
            bundle.putString("type", "监控");
            openActivity(DeviceDetailsActivity.class, bundle);
        });
        // A refresh only asks MainActivity to reload; the spinner is cleared when the code 2
        // sticky event arrives.
        layoutRefresh.setOnRefreshListener(() -> {
            //重新获取数据
            mainActivity.upData();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three view fields set by the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_device_list;
    }

}
