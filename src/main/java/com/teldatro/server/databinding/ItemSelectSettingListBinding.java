/*
 * Binds the setting row, a name label paired with a status image, to two typed fields. inflate
 * builds the row from R.layout.item_select_setting_list and passes it to bind, which resolves the
 * children by ID and throws on the first one missing.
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

public final class ItemSelectSettingListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemSelectSettingName;

    @NonNull
    public final ImageView itemSelectSettingStatus;

    private ItemSelectSettingListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemSelectSettingName, @NonNull ImageView itemSelectSettingStatus) {
        this.rootView = rootView;
        this.itemSelectSettingName = itemSelectSettingName;
        this.itemSelectSettingStatus = itemSelectSettingStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectSettingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectSettingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout parameters; a true attachToParent requires a non-null
        // parent for the addView call below.
        View root = inflater.inflate(R.layout.item_select_setting_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectSettingListBinding bind(@NonNull View rootView) {
        int id;
        // The name view is checked before the status view, so if both are absent the exception
        // reports item_select_setting_name.
        missingId: {
            id = R.id.item_select_setting_name;
            TextView itemSelectSettingName = rootView.findViewById(id);
            if (itemSelectSettingName == null) {
                break missingId;
            }
            id = R.id.item_select_setting_status;
            ImageView itemSelectSettingStatus = rootView.findViewById(id);
            if (itemSelectSettingStatus == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException rather than the missing-view exception.
            return new ItemSelectSettingListBinding((LinearLayout) rootView,
                    itemSelectSettingName, itemSelectSettingStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
