/*
 * Binds the item_device_group_two layout, a LinearLayout row with an expansion image, a group
 * icon, a name label and a status image, into one object with typed, final fields. Either inflate
 * overload builds the view tree without attaching it and then calls bind. bind looks up each child
 * by ID and passes the views to the private constructor. Callers then read the public fields or
 * getRoot, and the stored references never change after construction.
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

public final class ItemDeviceGroupTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGroupExpansion;

  @NonNull
  public final ImageView itemGroupIcon;

  @NonNull
  public final TextView itemGroupName;

  @NonNull
  public final ImageView itemGroupStatus;

  private ItemDeviceGroupTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemGroupExpansion, @NonNull ImageView itemGroupIcon,
      @NonNull TextView itemGroupName, @NonNull ImageView itemGroupStatus) {
    this.rootView = rootView;
    this.itemGroupExpansion = itemGroupExpansion;
    this.itemGroupIcon = itemGroupIcon;
    this.itemGroupName = itemGroupName;
    this.itemGroupStatus = itemGroupStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceGroupTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceGroupTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is always the layout's own root; adding
    // it to parent is a separate step below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_group_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceGroupTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before testing the result, so a break leaves id holding
    // the first ID not found; for example, if item_group_icon is absent, id names it even though
    // item_group_expansion was found.
    missingId: {
      id = R.id.item_group_expansion;
      ImageView itemGroupExpansion = rootView.findViewById(id);
      if (itemGroupExpansion == null) {
        break missingId;
      }

      id = R.id.item_group_icon;
      ImageView itemGroupIcon = rootView.findViewById(id);
      if (itemGroupIcon == null) {
        break missingId;
      }

      id = R.id.item_group_name;
      TextView itemGroupName = rootView.findViewById(id);
      if (itemGroupName == null) {
        break missingId;
      }

      id = R.id.item_group_status;
      ImageView itemGroupStatus = rootView.findViewById(id);
      if (itemGroupStatus == null) {
        break missingId;
      }

      return new ItemDeviceGroupTwoBinding((LinearLayout) rootView, itemGroupExpansion,
          itemGroupIcon, itemGroupName, itemGroupStatus);
    }
    // Reached only through a break: getResourceName turns the numeric id into its resource name,
    // so the exception message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
