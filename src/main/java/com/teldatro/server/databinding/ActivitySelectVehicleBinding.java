/*
 * Binds the activity_select_vehicle layout, whose LinearLayout root holds seventeen required child
 * views. The children include a SwipeRefreshLayout, a RecyclerView and four parallel groups, each
 * with a container, a label and a plain View. inflate builds the tree and hands its root to bind.
 * bind checks each id in declaration order and creates the instance only after every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivitySelectVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is final and non-null, because bind builds the instance only after all seventeen
   * lookups succeed.
   */
  @NonNull
  public final ImageView ivCarGroup;

  @NonNull
  public final ImageView ivTabBack;

  /**
   * The fields named alarm, all, offline and online form four parallel sets: a LinearLayout
   * container, a TextView and a plain View each. Code that treats one set must treat the matching
   * fields of the others in the same way.
   */
  @NonNull
  public final LinearLayout layoutAlarm;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutOffline;

  @NonNull
  public final LinearLayout layoutOnline;

  /**
   * Typed as SwipeRefreshLayout rather than LinearLayout, so the layout must declare
   * layout_refresh as that class for the assignment in bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOnline;

  /**
   * Declared as plain View, so the layout may use any view class under view_alarm; the same holds
   * for view_all, view_offline and view_online.
   */
  @NonNull
  public final View viewAlarm;

  @NonNull
  public final View viewAll;

  @NonNull
  public final View viewOffline;

  @NonNull
  public final View viewOnline;

  private ActivitySelectVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCarGroup, @NonNull ImageView ivTabBack,
      @NonNull LinearLayout layoutAlarm, @NonNull LinearLayout layoutAll,
      @NonNull LinearLayout layoutOffline, @NonNull LinearLayout layoutOnline,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView rv, @NonNull TextView tvAlarm, @NonNull TextView tvAll,
      @NonNull TextView tvOffline, @NonNull TextView tvOnline, @NonNull View viewAlarm,
      @NonNull View viewAll, @NonNull View viewOffline, @NonNull View viewOnline) {
    this.rootView = rootView;
    this.ivCarGroup = ivCarGroup;
    this.ivTabBack = ivTabBack;
    this.layoutAlarm = layoutAlarm;
    this.layoutAll = layoutAll;
    this.layoutOffline = layoutOffline;
    this.layoutOnline = layoutOnline;
    this.layoutRefresh = layoutRefresh;
    this.layoutSearch = layoutSearch;
    this.rv = rv;
    this.tvAlarm = tvAlarm;
    this.tvAll = tvAll;
    this.tvOffline = tvOffline;
    this.tvOnline = tvOnline;
    this.viewAlarm = viewAlarm;
    this.viewAll = viewAll;
    this.viewOffline = viewOffline;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are left for whoever adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The inflater therefore returns the
    // LinearLayout root itself and not the parent, and that root is what bind casts.
    View root = inflater.inflate(R.layout.activity_select_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVehicleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups walk the fields in declaration order and reuse one id variable. The first null
    // breaks out with id set to that view, so at most one missing id is ever reported.
    missingId: {
      id = R.id.iv_car_group;
      ImageView ivCarGroup = rootView.findViewById(id);
      if (ivCarGroup == null) {
        break missingId;
      }

      id = R.id.iv_tab_back;
      ImageView ivTabBack = rootView.findViewById(id);
      if (ivTabBack == null) {
        break missingId;
      }

      id = R.id.layout_alarm;
      LinearLayout layoutAlarm = rootView.findViewById(id);
      if (layoutAlarm == null) {
        break missingId;
      }

      id = R.id.layout_all;
      LinearLayout layoutAll = rootView.findViewById(id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_offline;
      LinearLayout layoutOffline = rootView.findViewById(id);
      if (layoutOffline == null) {
        break missingId;
      }

      id = R.id.layout_online;
      LinearLayout layoutOnline = rootView.findViewById(id);
      if (layoutOnline == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      // R.id.rv is also used by the select-car layout; the search is limited to this rootView's
      // subtree, so the shared constant finds only this layout's list.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = rootView.findViewById(id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = rootView.findViewById(id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.view_alarm;
      View viewAlarm = rootView.findViewById(id);
      if (viewAlarm == null) {
        break missingId;
      }

      id = R.id.view_all;
      View viewAll = rootView.findViewById(id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_offline;
      View viewOffline = rootView.findViewById(id);
      if (viewOffline == null) {
        break missingId;
      }

      id = R.id.view_online;
      View viewOnline = rootView.findViewById(id);
      if (viewOnline == null) {
        break missingId;
      }

      // This line is reached only when all seventeen views were found. The cast to LinearLayout
      // still requires the root to be of that type.
      return new ActivitySelectVehicleBinding((LinearLayout) rootView, ivCarGroup, ivTabBack,
          layoutAlarm, layoutAll, layoutOffline, layoutOnline, layoutRefresh, layoutSearch, rv,
          tvAlarm, tvAll, tvOffline, tvOnline, viewAlarm, viewAll, viewOffline, viewOnline);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // reads as the layout's id and not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
