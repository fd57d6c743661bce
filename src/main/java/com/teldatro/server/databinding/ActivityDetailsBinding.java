/*
 * Binds the activity_details layout, exposing three ImageViews, four LinearLayouts, one TextView
 * and a nested TitleDeviceDetailsBinding for an included title section. Either inflate overload
 * builds the tree from that layout and passes its root to bind. bind checks the ids in order and
 * throws with the resource name of the first one not found. The root itself also serves as
 * layoutDetails, so two references in the binding point at one view.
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
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivityDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleDeviceDetailsBinding includeDeviceTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSearchClear;

    @NonNull
    public final ImageView ivVehicleInfo;

    /**
     * The same object as rootView, because bind takes it from the root and does not look it up by
     * id.
     */
    @NonNull
    public final LinearLayout layoutDetails;

    @NonNull
    public final LinearLayout layoutDeviceDetails;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final LinearLayout layoutTitleSearch;

    @NonNull
    public final TextView tvSearch;

    private ActivityDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull TitleDeviceDetailsBinding includeDeviceTitle, @NonNull ImageView ivBack,
            @NonNull ImageView ivSearchClear, @NonNull ImageView ivVehicleInfo,
            @NonNull LinearLayout layoutDetails, @NonNull LinearLayout layoutDeviceDetails,
            @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutTitleSearch,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.includeDeviceTitle = includeDeviceTitle;
        this.ivBack = ivBack;
        this.ivSearchClear = ivSearchClear;
        this.ivVehicleInfo = ivVehicleInfo;
        this.layoutDetails = layoutDetails;
        this.layoutDeviceDetails = layoutDeviceDetails;
        this.layoutSearch = layoutSearch;
        this.layoutTitleSearch = layoutTitleSearch;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.include_device_title;
            // Only the include's own id is checked here; the views inside it are left to the
            // nested binding.
            View includeDeviceTitle = rootView.findViewById(id);
            if (includeDeviceTitle == null) {
                break missingId;
            }
            // Built as soon as the include is found, so TitleDeviceDetailsBinding.bind runs before
            // ivBack is even looked up.
            TitleDeviceDetailsBinding binding_includeDeviceTitle = TitleDeviceDetailsBinding.bind(includeDeviceTitle);

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_search_clear;
            ImageView ivSearchClear = rootView.findViewById(id);
            if (ivSearchClear == null) {
                break missingId;
            }

            id = R.id.iv_vehicle_info;
            ImageView ivVehicleInfo = rootView.findViewById(id);
            if (ivVehicleInfo == null) {
                break missingId;
            }

            // Taken from the root itself by a cast, not found by id, so this step has no null
            // check and leaves id unchanged. If the root is not a LinearLayout, ClassCastException
            // is thrown here, before the last four lookups run.
            LinearLayout layoutDetails = (LinearLayout) rootView;

            id = R.id.layout_device_details;
            LinearLayout layoutDeviceDetails = rootView.findViewById(id);
            if (layoutDeviceDetails == null) {
                break missingId;
            }

            id = R.id.layout_search;
            LinearLayout layoutSearch = rootView.findViewById(id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.layout_title_search;
            LinearLayout layoutTitleSearch = rootView.findViewById(id);
            if (layoutTitleSearch == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            // rootView is cast again here and passed as both the root and layoutDetails, so
            // getRoot() and layoutDetails return the same object.
            return new ActivityDetailsBinding((LinearLayout) rootView, binding_includeDeviceTitle,
                    ivBack, ivSearchClear, ivVehicleInfo, layoutDetails, layoutDeviceDetails,
                    layoutSearch, layoutTitleSearch, tvSearch);
        }
        // If tv_search is the missing view, for example, id still holds R.id.tv_search from its
        // assignment, and the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
