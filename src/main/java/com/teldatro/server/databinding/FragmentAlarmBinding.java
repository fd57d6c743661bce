/*
 * Binds the fragment_alarm layout, whose SwipeRefreshLayout root is also exposed as layoutRefresh.
 * The other parts are an alarm RecyclerView, four period title labels (today, yesterday, three
 * days, custom), a mask view and two included sub-layouts. The included sub-layouts are not kept
 * as raw views. Instead, bind looks up each include's root by id and wraps it in that layout's own
 * binding class, so callers reach their children through includeCustom and includeNoData. A
 * missing id at this level, or any failure raised by the nested bind calls, stops construction, so
 * a binding is returned only when every part was found.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class FragmentAlarmBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Binding for the include_custom sub-tree, produced by DialogAlarmCustomBinding.bind on that
     * view.
     */
    @NonNull
    public final DialogAlarmCustomBinding includeCustom;

    @NonNull
    public final NoDataBinding includeNoData;

    /**
     * Same object as rootView, so refresh calls and listeners set through either field act on the
     * root.
     */
    @NonNull
    public final SwipeRefreshLayout layoutRefresh;

    @NonNull
    public final RecyclerView rvAlarmList;

    @NonNull
    public final TextView tvTitle3Day;

    @NonNull
    public final TextView tvTitleCustom;

    @NonNull
    public final TextView tvTitleToday;

    @NonNull
    public final TextView tvTitleYesterday;

    @NonNull
    public final View viewMask;

    private FragmentAlarmBinding(@NonNull SwipeRefreshLayout rootView, @NonNull DialogAlarmCustomBinding includeCustom,
            @NonNull NoDataBinding includeNoData, @NonNull SwipeRefreshLayout layoutRefresh,
            @NonNull RecyclerView rvAlarmList, @NonNull TextView tvTitle3Day, @NonNull TextView tvTitleCustom,
            @NonNull TextView tvTitleToday, @NonNull TextView tvTitleYesterday, @NonNull View viewMask) {
        this.rootView = rootView;
        this.includeCustom = includeCustom;
        this.includeNoData = includeNoData;
        this.layoutRefresh = layoutRefresh;
        this.rvAlarmList = rvAlarmList;
        this.tvTitle3Day = tvTitle3Day;
        this.tvTitleCustom = tvTitleCustom;
        this.tvTitleToday = tvTitleToday;
        this.tvTitleYesterday = tvTitleYesterday;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlarmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.include_custom;
            View includeCustom = rootView.findViewById(id);
            if (includeCustom == null) {
                break missingId;
            }
            // The nested bind runs immediately after the include is found, so an error inside it
            // surfaces before include_no_data or any later view is searched.
            DialogAlarmCustomBinding binding_includeCustom = DialogAlarmCustomBinding.bind(includeCustom);

            id = R.id.include_no_data;
            View includeNoData = rootView.findViewById(id);
            if (includeNoData == null) {
                break missingId;
            }
            NoDataBinding binding_includeNoData = NoDataBinding.bind(includeNoData);

            // The root is taken directly, without an id lookup. A root that is not a
            // SwipeRefreshLayout throws ClassCastException here, after both includes have already
            // been bound.
            SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.rv_alarm_list;
            RecyclerView rvAlarmList = rootView.findViewById(id);
            if (rvAlarmList == null) {
                break missingId;
            }

            id = R.id.tv_title_3_day;
            TextView tvTitle3Day = rootView.findViewById(id);
            if (tvTitle3Day == null) {
                break missingId;
            }

            id = R.id.tv_title_custom;
            TextView tvTitleCustom = rootView.findViewById(id);
            if (tvTitleCustom == null) {
                break missingId;
            }

            id = R.id.tv_title_today;
            TextView tvTitleToday = rootView.findViewById(id);
            if (tvTitleToday == null) {
                break missingId;
            }

            id = R.id.tv_title_yesterday;
            TextView tvTitleYesterday = rootView.findViewById(id);
            if (tvTitleYesterday == null) {
                break missingId;
            }

            id = R.id.view_mask;
            View viewMask = rootView.findViewById(id);
            if (viewMask == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field, so layoutRefresh and rootView
            // end up holding the same instance.
            return new FragmentAlarmBinding((SwipeRefreshLayout) rootView, binding_includeCustom, binding_includeNoData,
                    layoutRefresh, rvAlarmList, tvTitle3Day, tvTitleCustom, tvTitleToday, tvTitleYesterday, viewMask);
        }
        // Only misses at this level come here; id is that of the include or child view whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
