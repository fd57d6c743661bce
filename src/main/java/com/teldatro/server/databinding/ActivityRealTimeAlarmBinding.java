/*
 * Holds typed references to the views of the real-time alarm screen, so callers reach them without
 * repeated lookups. inflate builds the tree from R.layout.activity_real_time_alarm and passes it
 * to bind. bind resolves every required child by id and wraps the two included no-data blocks in
 * their own NoDataBinding. If an id cannot be found, bind throws a NullPointerException naming the
 * first one. Each reference is fixed at construction, and getRoot returns the SwipeRefreshLayout
 * that bind received, which is also exposed as layoutRefresh.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

/**
 * 实时告警页面
 */
public final class ActivityRealTimeAlarmBinding implements ViewBinding {
    /**
     * Top of the bound tree. bind casts the view it receives to SwipeRefreshLayout, so this is the
     * same object as layoutRefresh.
     */
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

    /**
     * Binding for the included no-data block of the active-safety section, built by
     * NoDataBinding.bind from the view whose id is include_no_data_active_safety.
     */
    @NonNull
    public final NoDataBinding includeNoDataActiveSafety;

    /**
     * Binding for the alarm section's included no-data block, built the same way from the view
     * with id include_no_data_alarm.
     */
    @NonNull
    public final NoDataBinding includeNoDataAlarm;

    @NonNull
    public final LinearLayout layoutActiveSafety; //主动安全布局

    @NonNull
    public final LinearLayout layoutAlarm;

    /**
     * Not looked up by id: bind stores the root view itself here, so the refresh layout has to be
     * the layout's top-level element.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutRefresh;

    @NonNull
    public final LinearLayout layoutTitleActiveSafety; //主动安全

    @NonNull
    public final LinearLayout layoutTitleAlarm; //报警

    @NonNull
    public final RecyclerView rvActiveSafetyList; //主动安全列表控件

    @NonNull
    public final RecyclerView rvAlarmList; //标题-报警 下面的 列表 控件

    @NonNull
    public final ImageView titleLeft; //标题-左侧按钮

    @NonNull
    public final TextView tvTitleActiveSafety;

    @NonNull
    public final TextView tvTitleAlarm;

    @NonNull
    public final TextView tvUnprocessed; //未处理

    @NonNull
    public final View viewTitleActiveSafety;

    @NonNull
    public final View viewTitleAlarm;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null and the
     * constructor just stores them.
     */
    private ActivityRealTimeAlarmBinding(
            @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView,
            @NonNull NoDataBinding includeNoDataActiveSafety,
            @NonNull NoDataBinding includeNoDataAlarm,
            @NonNull LinearLayout layoutActiveSafety,
            @NonNull LinearLayout layoutAlarm,
            @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutRefresh,
            @NonNull LinearLayout layoutTitleActiveSafety,
            @NonNull LinearLayout layoutTitleAlarm,
            @NonNull RecyclerView rvActiveSafetyList, @NonNull RecyclerView rvAlarmList,
            @NonNull ImageView titleLeft, @NonNull TextView tvTitleActiveSafety,
            @NonNull TextView tvTitleAlarm, @NonNull TextView tvUnprocessed,
            @NonNull View viewTitleActiveSafety, @NonNull View viewTitleAlarm) {
        this.rootView = rootView;
        this.includeNoDataActiveSafety = includeNoDataActiveSafety;
        this.includeNoDataAlarm = includeNoDataAlarm;
        this.layoutActiveSafety = layoutActiveSafety;
        this.layoutAlarm = layoutAlarm;
        this.layoutRefresh = layoutRefresh;
        this.layoutTitleActiveSafety = layoutTitleActiveSafety;
        this.layoutTitleAlarm = layoutTitleAlarm;
        this.rvActiveSafetyList = rvActiveSafetyList;
        this.rvAlarmList = rvAlarmList;
        this.titleLeft = titleLeft;
        this.tvTitleActiveSafety = tvTitleActiveSafety;
        this.tvTitleAlarm = tvTitleAlarm;
        this.tvUnprocessed = tvUnprocessed;
        this.viewTitleActiveSafety = viewTitleActiveSafety;
        this.viewTitleAlarm = viewTitleAlarm;
    }

    /**
     * Returns the SwipeRefreshLayout given to bind, typed more narrowly than View so refresh
     * methods can be called on it without a cast.
     */
    @Override
    @NonNull
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no LayoutParams from a container and is not attached; the
     * caller has to add getRoot() to a window or container itself.
     */
    @NonNull
    public static ActivityRealTimeAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRealTimeAlarmBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is wanted. A non-null parent only lends its
        // LayoutParams, so the call returns the layout's own root rather than the parent, which is
        // the view bind expects. Attaching happens on the next lines.
        View root = inflater.inflate(R.layout.activity_real_time_alarm, parent, false);
        // When attachToParent is true the caller must pass a non-null parent, otherwise addView is
        // called on null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required view under rootView in a fixed order and keeps the id being searched
     * for in id, so the failure path can report it. It works on any tree that holds these ids, not
     * only one made by inflate, but rootView itself must be a SwipeRefreshLayout.
     */
    @NonNull
    public static ActivityRealTimeAlarmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Leaving this labeled block, by break or by a failed include check, skips the return and
        // reaches the throw below, with id still holding the id of the view that was not found.
        missingId:
        {
            id = R.id.include_no_data_active_safety;
            View includeNoDataActiveSafety = rootView.findViewById(id);
            // The two include checks nest instead of breaking. If either include is absent,
            // control falls out of both if blocks to the same throw.
            if (includeNoDataActiveSafety != null) {
                NoDataBinding binding_includeNoDataActiveSafety = NoDataBinding.bind(includeNoDataActiveSafety);
                id = R.id.include_no_data_alarm;
                View includeNoDataAlarm = rootView.findViewById(id);
                if (includeNoDataAlarm != null) {
                    NoDataBinding binding_includeNoDataAlarm = NoDataBinding.bind(includeNoDataAlarm);
                    id = R.id.layout_active_safety;
                    LinearLayout layoutActiveSafety = rootView.findViewById(id);
                    if (layoutActiveSafety == null) {
                        break missingId;
                    }
                    id = R.id.layout_alarm;
                    LinearLayout layoutAlarm = rootView.findViewById(id);
                    if (layoutAlarm == null) {
                        break missingId;
                    }
                    // This cast runs before the remaining lookups, so a root of another type fails
                    // here with a ClassCastException rather than with the missing-id message.
                    androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView;
                    id = R.id.layout_title_active_safety;
                    LinearLayout layoutTitleActiveSafety = rootView.findViewById(id);
                    if (layoutTitleActiveSafety == null) {
                        break missingId;
                    }
                    id = R.id.layout_title_alarm;
                    LinearLayout layoutTitleAlarm = rootView.findViewById(id);
                    if (layoutTitleAlarm == null) {
                        break missingId;
                    }
                    id = R.id.rv_active_safety_list;
                    RecyclerView rvActiveSafetyList = rootView.findViewById(id);
                    if (rvActiveSafetyList == null) {
                        break missingId;
                    }
                    id = R.id.rv_alarm_list;
                    RecyclerView rvAlarmList = rootView.findViewById(id);
                    if (rvAlarmList == null) {
                        break missingId;
                    }
                    id = R.id.title_left;
                    ImageView titleLeft = rootView.findViewById(id);
                    if (titleLeft == null) {
                        break missingId;
                    }
                    id = R.id.tv_title_active_safety;
                    TextView tvTitleActiveSafety = rootView.findViewById(id);
                    if (tvTitleActiveSafety == null) {
                        break missingId;
                    }
                    id = R.id.tv_title_alarm;
                    TextView tvTitleAlarm = rootView.findViewById(id);
                    if (tvTitleAlarm == null) {
                        break missingId;
                    }
                    id = R.id.tv_unprocessed;
                    TextView tvUnprocessed = rootView.findViewById(id);
                    if (tvUnprocessed == null) {
                        break missingId;
                    }
                    id = R.id.view_title_active_safety;
                    View viewTitleActiveSafety = rootView.findViewById(id);
                    if (viewTitleActiveSafety == null) {
                        break missingId;
                    }
                    id = R.id.view_title_alarm;
                    View viewTitleAlarm = rootView.findViewById(id);
                    if (viewTitleAlarm == null) {
                        break missingId;
                    }

                    // Reached only when every lookup has succeeded. rootView is cast again for the
                    // rootView field, which gives the same object as layoutRefresh.
                    return new ActivityRealTimeAlarmBinding((SwipeRefreshLayout) rootView, binding_includeNoDataActiveSafety, binding_includeNoDataAlarm,
                            layoutActiveSafety, layoutAlarm, layoutRefresh, layoutTitleActiveSafety,
                            layoutTitleAlarm, rvActiveSafetyList, rvAlarmList, titleLeft,
                            tvTitleActiveSafety, tvTitleAlarm, tvUnprocessed, viewTitleActiveSafety,
                            viewTitleAlarm);
                }
            }
        }
        // Example: if the layout lacks rv_alarm_list, id still holds R.id.rv_alarm_list,
        // getResourceName turns it into a name of the form package:id/rv_alarm_list, and the
        // exception message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
