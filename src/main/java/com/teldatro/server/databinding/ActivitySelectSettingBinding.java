/*
 * Binds the activity_select_setting layout, whose LinearLayout root holds one required
 * MaxHeightRecyclerView. inflate builds the tree and delegates to bind, which either returns both
 * references or throws with the missing id's name.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;
import com.teldatro.server.view.MaxHeightRecyclerView;

public final class ActivitySelectSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvSelectSettingList;

  private ActivitySelectSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView rvSelectSettingList) {
    this.rootView = rootView;
    this.rvSelectSettingList = rvSelectSettingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; when attachToParent is true the root
    // is added by hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_select_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSettingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit: either the list is found and returned,
    // or control falls through to the exception below.
    missingId: {
      id = R.id.rv_select_setting_list;
      MaxHeightRecyclerView rvSelectSettingList = rootView.findViewById(id);
      if (rvSelectSettingList == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws even though the list lookup
      // succeeded.
      return new ActivitySelectSettingBinding((LinearLayout) rootView, rvSelectSettingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
