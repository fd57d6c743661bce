/*
 * Gives typed access to the map device-details card: two image views, several LinearLayout
 * sections, a block of text views, three plain views and a ViewPager. inflate loads
 * R.layout.layout_map_device_details and hands the root to bind, which resolves each child by ID
 * in a fixed order and throws on the first one absent. The CardView root is reachable through both
 * getRoot and layoutMapDeviceDetails.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.server.R;

public final class LayoutMapDeviceDetailsBinding implements ViewBinding {
    /**
     * Top of the tree; bind casts it to CardView, so the layout's outermost element must be a
     * CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivHideMore;

    @NonNull
    public final ImageView ivMapClose;

    @NonNull
    public final LinearLayout layoutDeviceDetails;

    /**
     * This is the root again rather than a child, because bind assigns it from the cast, so it and
     * getRoot share one object.
     */
    @NonNull
    public final CardView layoutMapDeviceDetails;

    @NonNull
    public final LinearLayout layoutMore;

    /**
     * layoutMore1 to layoutMore4 map to the IDs layout_more_1 through layout_more_4. The field
     * names drop the underscore before the digit, which matters when searching the layout for the
     * matching element.
     */
    @NonNull
    public final LinearLayout layoutMore1;

    @NonNull
    public final LinearLayout layoutMore2;

    @NonNull
    public final LinearLayout layoutMore3;

    @NonNull
    public final LinearLayout layoutMore4;

    @NonNull
    public final LinearLayout layoutPoint;

    @NonNull
    public final TextView tvAlarm;

    @NonNull
    public final TextView tvCabinTemperature;

    @NonNull
    public final TextView tvCabinTemperatureVolume;

    @NonNull
    public final TextView tvMapAddress;

    @NonNull
    public final TextView tvMapSpeed;

    @NonNull
    public final TextView tvMapTime;

    @NonNull
    public final TextView tvMapVehicleLicense;

    @NonNull
    public final TextView tvMileage;

    @NonNull
    public final TextView tvOilQuantity;

    @NonNull
    public final TextView tvOilQuantityVolume;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTodayMileage;

    @NonNull
    public final TextView tvWater;

    @NonNull
    public final TextView tvWaterVolume;

    /**
     * Typed only as View, so callers get no widget-specific methods. Its ID is plain view, while
     * view1 and view2 map to view_1 and view_2.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * bind only locates this ViewPager, so any adapter must be set by the code that uses the
     * binding.
     */
    @NonNull
    public final ViewPager viewPage;

    /**
     * Parameters follow the field declaration order, and bind passes them by position. Most share
     * the type TextView or LinearLayout, so reordering one side without the other would silently
     * swap views instead of failing to compile.
     */
    private LayoutMapDeviceDetailsBinding(@NonNull CardView rootView,
            @NonNull ImageView ivHideMore, @NonNull ImageView ivMapClose,
            @NonNull LinearLayout layoutDeviceDetails, @NonNull CardView layoutMapDeviceDetails,
            @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutMore1,
            @NonNull LinearLayout layoutMore2, @NonNull LinearLayout layoutMore3,
            @NonNull LinearLayout layoutMore4, @NonNull LinearLayout layoutPoint,
            @NonNull TextView tvAlarm, @NonNull TextView tvCabinTemperature,
            @NonNull TextView tvCabinTemperatureVolume, @NonNull TextView tvMapAddress,
            @NonNull TextView tvMapSpeed, @NonNull TextView tvMapTime,
            @NonNull TextView tvMapVehicleLicense, @NonNull TextView tvMileage,
            @NonNull TextView tvOilQuantity, @NonNull TextView tvOilQuantityVolume,
            @NonNull TextView tvStatus, @NonNull TextView tvTodayMileage, @NonNull TextView tvWater,
            @NonNull TextView tvWaterVolume, @NonNull View view, @NonNull View view1,
            @NonNull View view2, @NonNull ViewPager viewPage) {
        this.rootView = rootView;
        this.ivHideMore = ivHideMore;
        this.ivMapClose = ivMapClose;
        this.layoutDeviceDetails = layoutDeviceDetails;
        this.layoutMapDeviceDetails = layoutMapDeviceDetails;
        this.layoutMore = layoutMore;
        this.layoutMore1 = layoutMore1;
        this.layoutMore2 = layoutMore2;
        this.layoutMore3 = layoutMore3;
        this.layoutMore4 = layoutMore4;
        this.layoutPoint = layoutPoint;
        this.tvAlarm = tvAlarm;
        this.tvCabinTemperature = tvCabinTemperature;
        this.tvCabinTemperatureVolume = tvCabinTemperatureVolume;
        this.tvMapAddress = tvMapAddress;
        this.tvMapSpeed = tvMapSpeed;
        this.tvMapTime = tvMapTime;
        this.tvMapVehicleLicense = tvMapVehicleLicense;
        this.tvMileage = tvMileage;
        this.tvOilQuantity = tvOilQuantity;
        this.tvOilQuantityVolume = tvOilQuantityVolume;
        this.tvStatus = tvStatus;
        this.tvTodayMileage = tvTodayMileage;
        this.tvWater = tvWater;
        this.tvWaterVolume = tvWaterVolume;
        this.view = view;
        this.view1 = view1;
        this.view2 = view2;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMapDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card gets no layout parameters from a container until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMapDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout parameters; the add happens below when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_map_device_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMapDeviceDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first writes its ID into id, so leaving the block early keeps the ID of the
        // first missing view. Views later in the sequence are never searched once one fails.
        missingId: {
            id = R.id.iv_hide_more;
            ImageView ivHideMore = rootView.findViewById(id);
            if (ivHideMore == null) {
                break missingId;
            }
            id = R.id.iv_map_close;
            ImageView ivMapClose = rootView.findViewById(id);
            if (ivMapClose == null) {
                break missingId;
            }
            id = R.id.layout_device_details;
            LinearLayout layoutDeviceDetails = rootView.findViewById(id);
            if (layoutDeviceDetails == null) {
                break missingId;
            }
            // The root cast sits between the lookups. A root that is not a CardView throws
            // ClassCastException here, but only after iv_hide_more, iv_map_close and
            // layout_device_details have been found.
            CardView layoutMapDeviceDetails = (CardView) rootView;
            id = R.id.layout_more;
            LinearLayout layoutMore = rootView.findViewById(id);
            if (layoutMore == null) {
                break missingId;
            }
            id = R.id.layout_more_1;
            LinearLayout layoutMore1 = rootView.findViewById(id);
            if (layoutMore1 == null) {
                break missingId;
            }
            id = R.id.layout_more_2;
            LinearLayout layoutMore2 = rootView.findViewById(id);
            if (layoutMore2 == null) {
                break missingId;
            }
            id = R.id.layout_more_3;
            LinearLayout layoutMore3 = rootView.findViewById(id);
            if (layoutMore3 == null) {
                break missingId;
            }
            id = R.id.layout_more_4;
            LinearLayout layoutMore4 = rootView.findViewById(id);
            if (layoutMore4 == null) {
                break missingId;
            }
            id = R.id.layout_point;
            LinearLayout layoutPoint = rootView.findViewById(id);
            if (layoutPoint == null) {
                break missingId;
            }
            // The text views are checked in alphabetical ID order from tv_alarm to
            // tv_water_volume. If tv_map_speed and tv_water are both absent, the exception names
            // tv_map_speed because it comes earlier.
            id = R.id.tv_alarm;
            TextView tvAlarm = rootView.findViewById(id);
            if (tvAlarm == null) {
                break missingId;
            }
            id = R.id.tv_cabin_temperature;
            TextView tvCabinTemperature = rootView.findViewById(id);
            if (tvCabinTemperature == null) {
                break missingId;
            }
            id = R.id.tv_cabin_temperature_volume;
            TextView tvCabinTemperatureVolume = rootView.findViewById(id);
            if (tvCabinTemperatureVolume == null) {
                break missingId;
            }
            id = R.id.tv_map_address;
            TextView tvMapAddress = rootView.findViewById(id);
            if (tvMapAddress == null) {
                break missingId;
            }
            id = R.id.tv_map_speed;
            TextView tvMapSpeed = rootView.findViewById(id);
            if (tvMapSpeed == null) {
                break missingId;
            }
            id = R.id.tv_map_time;
            TextView tvMapTime = rootView.findViewById(id);
            if (tvMapTime == null) {
                break missingId;
            }
            id = R.id.tv_map_vehicle_license;
            TextView tvMapVehicleLicense = rootView.findViewById(id);
            if (tvMapVehicleLicense == null) {
                break missingId;
            }
            id = R.id.tv_mileage;
            TextView tvMileage = rootView.findViewById(id);
            if (tvMileage == null) {
                break missingId;
            }
            id = R.id.tv_oil_quantity;
            TextView tvOilQuantity = rootView.findViewById(id);
            if (tvOilQuantity == null) {
                break missingId;
            }
            id = R.id.tv_oil_quantity_volume;
            TextView tvOilQuantityVolume = rootView.findViewById(id);
            if (tvOilQuantityVolume == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.tv_today_mileage;
            TextView tvTodayMileage = rootView.findViewById(id);
            if (tvTodayMileage == null) {
                break missingId;
            }
            id = R.id.tv_water;
            TextView tvWater = rootView.findViewById(id);
            if (tvWater == null) {
                break missingId;
            }
            id = R.id.tv_water_volume;
            TextView tvWaterVolume = rootView.findViewById(id);
            if (tvWaterVolume == null) {
                break missingId;
            }
            // The three plain views and the ViewPager are checked last, so a layout missing one of
            // them fails only after every text view has been found.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }
            id = R.id.view_1;
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.view_2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }
            // view_page is the final lookup, so reaching the constructor means every ID in the
            // sequence was present under the root.
            id = R.id.view_page;
            ViewPager viewPage = rootView.findViewById(id);
            if (viewPage == null) {
                break missingId;
            }
            return new LayoutMapDeviceDetailsBinding((CardView) rootView, ivHideMore, ivMapClose,
                    layoutDeviceDetails, layoutMapDeviceDetails, layoutMore, layoutMore1, layoutMore2,
                    layoutMore3, layoutMore4, layoutPoint, tvAlarm, tvCabinTemperature,
                    tvCabinTemperatureVolume, tvMapAddress, tvMapSpeed, tvMapTime,
                    tvMapVehicleLicense, tvMileage, tvOilQuantity, tvOilQuantityVolume, tvStatus,
                    tvTodayMileage, tvWater, tvWaterVolume, view, view1, view2, viewPage);
        }
        // Maps the ID left in id to its resource name and throws with it, e.g.
        // <package>:id/layout_more_3 when that section is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
