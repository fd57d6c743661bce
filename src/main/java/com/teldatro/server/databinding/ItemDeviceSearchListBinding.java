/*
 * Binds the item_device_search_list layout, a LinearLayout row with a car number label and an
 * icon, to an object with typed, final fields. inflate builds the row without attaching it,
 * optionally adds it to parent, and delegates to bind. bind finds the two children by ID and
 * reuses the root as layoutItemSearchDeviceList, so that field and getRoot hold the same view.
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

public final class ItemDeviceSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSearchDeviceListCarNo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutItemSearchDeviceList;

  private ItemDeviceSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSearchDeviceListCarNo, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layoutItemSearchDeviceList) {
    this.rootView = rootView;
    this.itemSearchDeviceListCarNo = itemSearchDeviceListCarNo;
    this.ivIcon = ivIcon;
    this.layoutItemSearchDeviceList = layoutItemSearchDeviceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the result is always the layout root; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSearchListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lookup runs before the icon lookup; a null from either ends the block with id
    // naming that view.
    missingId: {
      id = R.id.item_search_device_list_car_no;
      TextView itemSearchDeviceListCarNo = rootView.findViewById(id);
      if (itemSearchDeviceListCarNo == null) {
        break missingId;
      }

      // This is the same R.id.iv_icon constant the history-list row uses, since resource IDs are
      // shared app-wide; the lookup only searches this row's tree.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root; a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout layoutItemSearchDeviceList = (LinearLayout) rootView;

      return new ItemDeviceSearchListBinding((LinearLayout) rootView, itemSearchDeviceListCarNo,
          ivIcon, layoutItemSearchDeviceList);
    }
    // Reached only after a break; the resource name of the unfound ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
