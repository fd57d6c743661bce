/*
 * Gives typed access to the four TextViews of the item_alarm_list layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes its root to bind, which finds each
 * required view by id and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding has no null fields.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ItemAlarmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAlarmAddress;

  @NonNull
  public final TextView itemAlarmTime;

  @NonNull
  public final TextView itemLicenseNum;

  @NonNull
  public final TextView itemSolveType;

  /**
   * Private; only bind creates instances, and only after every view has been found.
   */
  private ItemAlarmListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAlarmAddress, @NonNull TextView itemAlarmTime,
      @NonNull TextView itemLicenseNum, @NonNull TextView itemSolveType) {
    this.rootView = rootView;
    this.itemAlarmAddress = itemAlarmAddress;
    this.itemAlarmTime = itemAlarmTime;
    this.itemLicenseNum = itemLicenseNum;
    this.itemSolveType = itemSolveType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; attaching is done by addView below, so that
    // bind receives the item's own root and not the parent.
    View root = inflater.inflate(R.layout.item_alarm_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmListBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both item_alarm_time and item_license_num
      // absent, the error names item_alarm_time.
      id = R.id.item_alarm_address;
      TextView itemAlarmAddress = rootView.findViewById(id);
      if (itemAlarmAddress == null) {
        break missingId;
      }

      id = R.id.item_alarm_time;
      TextView itemAlarmTime = rootView.findViewById(id);
      if (itemAlarmTime == null) {
        break missingId;
      }

      id = R.id.item_license_num;
      TextView itemLicenseNum = rootView.findViewById(id);
      if (itemLicenseNum == null) {
        break missingId;
      }

      id = R.id.item_solve_type;
      TextView itemSolveType = rootView.findViewById(id);
      if (itemSolveType == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemAlarmListBinding((LinearLayout) rootView, itemAlarmAddress, itemAlarmTime,
          itemLicenseNum, itemSolveType);
    }
    // getResourceName converts the id left over from the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
