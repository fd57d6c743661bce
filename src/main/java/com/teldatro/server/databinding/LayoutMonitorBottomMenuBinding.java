/*
 * Binds the monitor bottom menu, a LinearLayout holding six image views, to typed fields. inflate
 * loads R.layout.layout_monitor_bottom_menu and hands the root to bind, which looks up iv_tool_1
 * through iv_tool_6 in order and throws on the first one absent. The root is exposed through both
 * getRoot and layoutMenu.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class LayoutMonitorBottomMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivTool1 through ivTool6 correspond to the IDs iv_tool_1 through iv_tool_6, and the
     * constructor takes them by position in that order. All six share one type, so swapping two
     * arguments would silently exchange which image each field refers to.
     */
    @NonNull
    public final ImageView ivTool1;

    @NonNull
    public final ImageView ivTool2;

    @NonNull
    public final ImageView ivTool3;

    @NonNull
    public final ImageView ivTool4;

    @NonNull
    public final ImageView ivTool5;

    @NonNull
    public final ImageView ivTool6;

    /**
     * This is the root rather than a separate child, because bind sets it from the root cast, so
     * it is the same LinearLayout as rootView.
     */
    @NonNull
    public final LinearLayout layoutMenu;

    private LayoutMonitorBottomMenuBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivTool1, @NonNull ImageView ivTool2, @NonNull ImageView ivTool3,
            @NonNull ImageView ivTool4, @NonNull ImageView ivTool5, @NonNull ImageView ivTool6,
            @NonNull LinearLayout layoutMenu) {
        this.rootView = rootView;
        this.ivTool1 = ivTool1;
        this.ivTool2 = ivTool2;
        this.ivTool3 = ivTool3;
        this.ivTool4 = ivTool4;
        this.ivTool5 = ivTool5;
        this.ivTool6 = ivTool6;
        this.layoutMenu = layoutMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMonitorBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMonitorBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout parameters; attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_monitor_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMonitorBottomMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in ascending tool number, so if iv_tool_4 and iv_tool_6 are both absent,
            // the exception names iv_tool_4.
            id = R.id.iv_tool_1;
            ImageView ivTool1 = rootView.findViewById(id);
            if (ivTool1 == null) {
                break missingId;
            }
            id = R.id.iv_tool_2;
            ImageView ivTool2 = rootView.findViewById(id);
            if (ivTool2 == null) {
                break missingId;
            }
            id = R.id.iv_tool_3;
            ImageView ivTool3 = rootView.findViewById(id);
            if (ivTool3 == null) {
                break missingId;
            }
            id = R.id.iv_tool_4;
            ImageView ivTool4 = rootView.findViewById(id);
            if (ivTool4 == null) {
                break missingId;
            }
            id = R.id.iv_tool_5;
            ImageView ivTool5 = rootView.findViewById(id);
            if (ivTool5 == null) {
                break missingId;
            }
            id = R.id.iv_tool_6;
            ImageView ivTool6 = rootView.findViewById(id);
            if (ivTool6 == null) {
                break missingId;
            }
            // The cast follows all six lookups, so a missing image is reported before a wrong root
            // type can cause ClassCastException.
            LinearLayout layoutMenu = (LinearLayout) rootView;

            return new LayoutMonitorBottomMenuBinding((LinearLayout) rootView, ivTool1, ivTool2,
                    ivTool3, ivTool4, ivTool5, ivTool6, layoutMenu);
        }
        // The resource name of the first absent tool ID goes into the message, e.g. "Missing
        // required view with ID: <package>:id/iv_tool_2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
