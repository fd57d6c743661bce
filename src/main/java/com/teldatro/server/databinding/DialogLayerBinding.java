/*
 * Holds typed references to the views of the dialog_layer layout: a close icon, plus an icon and a
 * label for each of three map styles (daytime, night, satellite). A caller inflates through either
 * inflate overload or passes an existing tree to bind. The fields are final and set once in the
 * private constructor, so a binding always reflects the tree it was built from, and a new tree
 * needs a new binding.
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

public final class DialogLayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivMapDaytime;

    @NonNull
    public final ImageView ivMapNight;

    @NonNull
    public final ImageView ivMapSatellite;

    @NonNull
    public final TextView tvMapDaytime;

    @NonNull
    public final TextView tvMapNight;

    @NonNull
    public final TextView tvMapSatellite;

    /**
     * Only reachable through bind, which has checked every argument for null before calling.
     */
    private DialogLayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivMapDaytime, @NonNull ImageView ivMapNight, @NonNull ImageView ivMapSatellite,
            @NonNull TextView tvMapDaytime, @NonNull TextView tvMapNight, @NonNull TextView tvMapSatellite) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivMapDaytime = ivMapDaytime;
        this.ivMapNight = ivMapNight;
        this.ivMapSatellite = ivMapSatellite;
        this.tvMapDaytime = tvMapDaytime;
        this.tvMapNight = tvMapNight;
        this.tvMapSatellite = tvMapSatellite;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Example: inflate(inflater, container, true) inflates with container's layout params, adds
     * the root as container's last child, then binds. With false, the root is returned unattached.
     */
    @NonNull
    public static DialogLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Seven lookups run in field order. The first one that returns null leaves the block with
        // id still set to that view's id, so later views are never searched.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_map_daytime;
            ImageView ivMapDaytime = rootView.findViewById(id);
            if (ivMapDaytime == null) {
                break missingId;
            }

            id = R.id.iv_map_night;
            ImageView ivMapNight = rootView.findViewById(id);
            if (ivMapNight == null) {
                break missingId;
            }

            id = R.id.iv_map_satellite;
            ImageView ivMapSatellite = rootView.findViewById(id);
            if (ivMapSatellite == null) {
                break missingId;
            }

            id = R.id.tv_map_daytime;
            TextView tvMapDaytime = rootView.findViewById(id);
            if (tvMapDaytime == null) {
                break missingId;
            }

            id = R.id.tv_map_night;
            TextView tvMapNight = rootView.findViewById(id);
            if (tvMapNight == null) {
                break missingId;
            }

            id = R.id.tv_map_satellite;
            TextView tvMapSatellite = rootView.findViewById(id);
            if (tvMapSatellite == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if bind is given a tree
            // whose top view is another type, even when all seven children were found.
            return new DialogLayerBinding((LinearLayout) rootView, ivClose, ivMapDaytime, ivMapNight, ivMapSatellite,
                    tvMapDaytime, tvMapNight, tvMapSatellite);
        }
        // getResourceName turns the numeric id back into its resource name so the exception
        // message says which view is missing. This point is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
