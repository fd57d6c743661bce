/*
 * Binds the item_device_search_history_list layout, a LinearLayout row with a car number label and
 * an icon, to an object with final typed fields. inflate creates the row unattached, adds it to
 * parent only on request, and passes it to bind. bind checks both children by ID and reuses the
 * root as layoutItemDeviceHistoryList, so that field and getRoot return the same view.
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

public final class ItemDeviceSearchHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDeviceHistoryListCarNo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutItemDeviceHistoryList;

  private ItemDeviceSearchHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDeviceHistoryListCarNo, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layoutItemDeviceHistoryList) {
    this.rootView = rootView;
    this.itemDeviceHistoryListCarNo = itemDeviceHistoryListCarNo;
    this.ivIcon = ivIcon;
    this.layoutItemDeviceHistoryList = layoutItemDeviceHistoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the row is added in the next step, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_device_search_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSearchHistoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label is looked up first, then the icon; the first null result ends the block with id
    // still holding that view's ID.
    missingId: {
      id = R.id.item_device_history_list_car_no;
      TextView itemDeviceHistoryListCarNo = rootView.findViewById(id);
      if (itemDeviceHistoryListCarNo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The row container is the root itself, cast rather than searched for, so it never leads to
      // the missing-ID exception.
      LinearLayout layoutItemDeviceHistoryList = (LinearLayout) rootView;

      return new ItemDeviceSearchHistoryListBinding((LinearLayout) rootView,
          itemDeviceHistoryListCarNo, ivIcon, layoutItemDeviceHistoryList);
    }
    // The message uses the resource name of the last ID assigned before the break, which is the
    // one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
