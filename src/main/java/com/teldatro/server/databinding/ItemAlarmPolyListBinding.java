/*
 * Gives typed access to the two TextViews and the ImageView of the item_alarm_poly_list layout,
 * whose root is a LinearLayout. inflate builds the view tree and hands its root to bind, which
 * finds each view by id in a fixed order and throws a NullPointerException naming the first
 * missing id, so every field of a returned binding is non-null.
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

public final class ItemAlarmPolyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAlarmName;

  @NonNull
  public final TextView itemAlarmNum;

  @NonNull
  public final ImageView ivAlarmType;

  /**
   * Private; instances are made only by bind once all three views have been found.
   */
  private ItemAlarmPolyListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAlarmName, @NonNull TextView itemAlarmNum,
      @NonNull ImageView ivAlarmType) {
    this.rootView = rootView;
    this.itemAlarmName = itemAlarmName;
    this.itemAlarmNum = itemAlarmNum;
    this.ivAlarmType = ivAlarmType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmPolyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmPolyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root, not parent, comes back; addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alarm_poly_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmPolyListBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    missingId: {
      // If both item_alarm_num and iv_alarm_type are missing, the break at item_alarm_num fires
      // first, so only that id is reported.
      id = R.id.item_alarm_name;
      TextView itemAlarmName = rootView.findViewById(id);
      if (itemAlarmName == null) {
        break missingId;
      }

      id = R.id.item_alarm_num;
      TextView itemAlarmNum = rootView.findViewById(id);
      if (itemAlarmNum == null) {
        break missingId;
      }

      id = R.id.iv_alarm_type;
      ImageView ivAlarmType = rootView.findViewById(id);
      if (ivAlarmType == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout for this cast to succeed; otherwise
      // ClassCastException is thrown after all lookups pass.
      return new ItemAlarmPolyListBinding((LinearLayout) rootView, itemAlarmName, itemAlarmNum,
          ivAlarmType);
    }
    // Reached only after a break; id still holds the id that was not found, and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
