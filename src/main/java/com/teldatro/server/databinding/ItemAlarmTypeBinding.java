/*
 * Gives typed access to the item_alarm_type layout: a LinearLayout root holding three ImageViews,
 * one TextView and two plain Views. Inflation goes through bind, which finds each child by ID in a
 * fixed order and builds the binding only when all six are present. The root itself is cast, not
 * searched for.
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

public final class ItemAlarmTypeBinding implements ViewBinding {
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

  /**
   * Typed only as View, so callers get no widget-specific methods; any widget class in the layout
   * under this ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private ItemAlarmTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemGroupExpansion, @NonNull ImageView itemGroupIcon,
      @NonNull TextView itemGroupName, @NonNull ImageView itemGroupStatus, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.itemGroupExpansion = itemGroupExpansion;
    this.itemGroupIcon = itemGroupIcon;
    this.itemGroupName = itemGroupName;
    this.itemGroupStatus = itemGroupStatus;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the item by hand, so the returned root is the item and not the
    // parent. Passing attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_alarm_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the first one in this
      // sequence is the one named. For example, a layout lacking both item_group_icon and view_2
      // reports item_group_icon.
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ItemAlarmTypeBinding((LinearLayout) rootView, itemGroupExpansion, itemGroupIcon,
          itemGroupName, itemGroupStatus, view, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
