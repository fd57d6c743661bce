/*
 * Wraps the item_device_list layout, a LinearLayout row with a car image, a car number label and a
 * signal image, in an object with typed public fields. inflate builds the row detached, adds it to
 * parent only when asked, and hands it to bind. bind finds the three children by ID and reuses the
 * root itself as layoutItemDeviceList. The private constructor only stores the references.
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

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemDeviceListCar;

  @NonNull
  public final TextView itemDeviceListCarNo;

  @NonNull
  public final ImageView itemDeviceListSignal;

  /**
   * Holds the same object as rootView, because bind passes the root for both, so changes made
   * through either field affect one LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutItemDeviceList;

  private ItemDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemDeviceListCar, @NonNull TextView itemDeviceListCarNo,
      @NonNull ImageView itemDeviceListSignal, @NonNull LinearLayout layoutItemDeviceList) {
    this.rootView = rootView;
    this.itemDeviceListCar = itemDeviceListCar;
    this.itemDeviceListCarNo = itemDeviceListCarNo;
    this.itemDeviceListSignal = itemDeviceListSignal;
    this.layoutItemDeviceList = layoutItemDeviceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    // The row is added here only when attachToParent is true, and this step then requires parent
    // to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order car, car number, signal; the first null result breaks out with id
    // still set to that view's ID, which the code after the block reports.
    missingId: {
      id = R.id.item_device_list_car;
      ImageView itemDeviceListCar = rootView.findViewById(id);
      if (itemDeviceListCar == null) {
        break missingId;
      }

      id = R.id.item_device_list_car_no;
      TextView itemDeviceListCarNo = rootView.findViewById(id);
      if (itemDeviceListCarNo == null) {
        break missingId;
      }

      id = R.id.item_device_list_signal;
      ImageView itemDeviceListSignal = rootView.findViewById(id);
      if (itemDeviceListSignal == null) {
        break missingId;
      }

      // The root is reused for this field without a lookup, so this step never takes the
      // missing-ID path; the cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutItemDeviceList = (LinearLayout) rootView;

      return new ItemDeviceListBinding((LinearLayout) rootView, itemDeviceListCar,
          itemDeviceListCarNo, itemDeviceListSignal, layoutItemDeviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
