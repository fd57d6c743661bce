/*
 * Gives typed access to the item_device_group_one layout: a LinearLayout root holding a name
 * TextView and two ImageViews, select and status. bind looks them up in that order and builds the
 * binding only when all three are found. Otherwise it throws NullPointerException carrying the
 * resource name of the first missing view. Both inflate overloads route through bind.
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

public final class ItemDeviceGroupOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemParentGroupName;

  @NonNull
  public final ImageView itemParentGroupSelect;

  @NonNull
  public final ImageView itemParentGroupStatus;

  private ItemDeviceGroupOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemParentGroupName, @NonNull ImageView itemParentGroupSelect,
      @NonNull ImageView itemParentGroupStatus) {
    this.rootView = rootView;
    this.itemParentGroupName = itemParentGroupName;
    this.itemParentGroupSelect = itemParentGroupSelect;
    this.itemParentGroupStatus = itemParentGroupStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceGroupOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceGroupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the item instead of the parent; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_device_group_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceGroupOneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.item_parent_group_name;
      TextView itemParentGroupName = rootView.findViewById(id);
      if (itemParentGroupName == null) {
        break missingId;
      }

      // If the select image is missing, id is now item_parent_group_select, and that name reaches
      // the error message even when status is missing too.
      id = R.id.item_parent_group_select;
      ImageView itemParentGroupSelect = rootView.findViewById(id);
      if (itemParentGroupSelect == null) {
        break missingId;
      }

      id = R.id.item_parent_group_status;
      ImageView itemParentGroupStatus = rootView.findViewById(id);
      if (itemParentGroupStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ItemDeviceGroupOneBinding((LinearLayout) rootView, itemParentGroupName,
          itemParentGroupSelect, itemParentGroupStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
