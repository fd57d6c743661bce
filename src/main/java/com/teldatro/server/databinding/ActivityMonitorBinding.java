/*
 * Binds the activity_monitor layout to typed fields so callers can reach its views without
 * repeated id lookups. Both inflate overloads end in bind, and bind can also be called directly on
 * a root that was inflated elsewhere. bind looks up each required view in a fixed order. It either
 * returns an instance with every field set or throws, naming the first id it could not find. The
 * constructor is private and only bind calls it, so a binding never exists with a null field.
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

public final class ActivityMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVehicleInfo;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view (see bind).
   */
  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutFragment;

  @NonNull
  public final LinearLayout layoutTitleSearch;

  @NonNull
  public final TextView tvSearch;

  private ActivityMonitorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivVehicleInfo, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutFragment, @NonNull LinearLayout layoutTitleSearch,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivVehicleInfo = ivVehicleInfo;
    this.layoutDetails = layoutDetails;
    this.layoutFragment = layoutFragment;
    this.layoutTitleSearch = layoutTitleSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and false keeps
    // it from attaching. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_info;
      ImageView ivVehicleInfo = rootView.findViewById(id);
      if (ivVehicleInfo == null) {
        break missingId;
      }

      // The root itself serves as layoutDetails, so there is no lookup and no null check here. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutDetails = (LinearLayout) rootView;

      id = R.id.layout_fragment;
      LinearLayout layoutFragment = rootView.findViewById(id);
      if (layoutFragment == null) {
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

      return new ActivityMonitorBinding((LinearLayout) rootView, ivBack, ivVehicleInfo,
          layoutDetails, layoutFragment, layoutTitleSearch, tvSearch);
    }
    // Turns the id left by the last assignment into its resource name. For example, if only
    // tv_search is absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
