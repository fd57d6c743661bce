/*
 * Binds the dialog_alarm_custom layout: a LinearLayout root carrying a type label, start and end
 * time texts, and cancel and confirm texts. bind first takes the root itself as the layoutCustom
 * view, then finds the five text children in order, and the constructor stores them. Because
 * layoutCustom and rootView are set from the same object, changes made through either field act on
 * one view.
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

public final class DialogAlarmCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout layoutCustom;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private; every argument arrives from bind already checked for null.
   */
  private DialogAlarmCustomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCustom, @NonNull TextView tvAlarmType, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.layoutCustom = layoutCustom;
    this.tvAlarmType = tvAlarmType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and returned as is; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_alarm_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmCustomBinding bind(@NonNull View rootView) {
    // The root view itself is layout_custom; a missing child breaks out with its id.
    LinearLayout layoutCustom = (LinearLayout) rootView;
    // The root cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      // Only these five children are looked up; layoutCustom needs no lookup because it is the
      // root.
      id = R.id.tv_alarm_type;
      TextView tvAlarmType = rootView.findViewById(id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, once as the root and once as layoutCustom.
      return new DialogAlarmCustomBinding((LinearLayout) rootView, layoutCustom, tvAlarmType,
          tvCancel, tvConfirm, tvEndTime, tvStartTime);
    }
    // Reached only through a break, so id is one of the five text ids: the first one absent in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
