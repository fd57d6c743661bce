/*
 * Gives typed access to the drawer menu: a RecyclerView, five text views and the root
 * LinearLayout. inflate loads R.layout.layout_drawer_menu and hands the root to bind, which casts
 * it, looks up the list and the labels in order, and throws on the first one absent. getRoot and
 * layoutDrawerMenu return the same object.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class LayoutDrawerMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, taken from the cast at the start of bind rather than from a lookup.
     */
    @NonNull
    public final LinearLayout layoutDrawerMenu;

    @NonNull
    public final RecyclerView rvDrawer;

    @NonNull
    public final TextView tvDrawerAll;

    @NonNull
    public final TextView tvDrawerConfirm;

    @NonNull
    public final TextView tvDrawerOffline;

    @NonNull
    public final TextView tvDrawerOnline;

    @NonNull
    public final TextView tvDrawerReset;

    private LayoutDrawerMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutDrawerMenu, @NonNull RecyclerView rvDrawer,
            @NonNull TextView tvDrawerAll, @NonNull TextView tvDrawerConfirm,
            @NonNull TextView tvDrawerOffline, @NonNull TextView tvDrawerOnline,
            @NonNull TextView tvDrawerReset) {
        this.rootView = rootView;
        this.layoutDrawerMenu = layoutDrawerMenu;
        this.rvDrawer = rvDrawer;
        this.tvDrawerAll = tvDrawerAll;
        this.tvDrawerConfirm = tvDrawerConfirm;
        this.tvDrawerOffline = tvDrawerOffline;
        this.tvDrawerOnline = tvDrawerOnline;
        this.tvDrawerReset = tvDrawerReset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to get matching layout parameters. Attaching is a separate
        // step below, and passing attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.layout_drawer_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDrawerMenuBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when every child ID exists.
        LinearLayout layoutDrawerMenu = (LinearLayout) rootView;
        int id;
        missingId: {
            // The list is checked first, then the labels in the order all, confirm, offline,
            // online, reset. When several views are absent the exception names the earliest in
            // this sequence, e.g. tv_drawer_confirm when rv_drawer and tv_drawer_all are present
            // but confirm and reset are not.
            id = R.id.rv_drawer;
            RecyclerView rvDrawer = rootView.findViewById(id);
            if (rvDrawer == null) {
                break missingId;
            }
            id = R.id.tv_drawer_all;
            TextView tvDrawerAll = rootView.findViewById(id);
            if (tvDrawerAll == null) {
                break missingId;
            }
            id = R.id.tv_drawer_confirm;
            TextView tvDrawerConfirm = rootView.findViewById(id);
            if (tvDrawerConfirm == null) {
                break missingId;
            }
            id = R.id.tv_drawer_offline;
            TextView tvDrawerOffline = rootView.findViewById(id);
            if (tvDrawerOffline == null) {
                break missingId;
            }
            id = R.id.tv_drawer_online;
            TextView tvDrawerOnline = rootView.findViewById(id);
            if (tvDrawerOnline == null) {
                break missingId;
            }
            id = R.id.tv_drawer_reset;
            TextView tvDrawerReset = rootView.findViewById(id);
            if (tvDrawerReset == null) {
                break missingId;
            }
            return new LayoutDrawerMenuBinding((LinearLayout) rootView, layoutDrawerMenu, rvDrawer,
                    tvDrawerAll, tvDrawerConfirm, tvDrawerOffline, tvDrawerOnline, tvDrawerReset);
        }
        // Resource name of the ID held when the block was left, giving a message such as "Missing
        // required view with ID: <package>:id/tv_drawer_reset".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
