/*
 * Wraps the inflated fragment_alarm_log_device_side layout so its RecyclerView and TextView are
 * reached through typed, final fields. Both inflate overloads pass the root to bind, which
 * resolves each child by id and either builds the object or throws naming the first id not found.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class FragmentAlarmLogDeviceSideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAlarmDeviceSideLog;

  @NonNull
  public final TextView tvAlarmLogDeviceSideTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentAlarmLogDeviceSideBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAlarmDeviceSideLog, @NonNull TextView tvAlarmLogDeviceSideTime) {
    this.rootView = rootView;
    this.rvAlarmDeviceSideLog = rvAlarmDeviceSideLog;
    this.tvAlarmLogDeviceSideTime = tvAlarmLogDeviceSideTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmLogDeviceSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmLogDeviceSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_alarm_log_device_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmLogDeviceSideBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the view that failed; if both
    // are absent, rv_alarm_device_side_log is reported because it is checked first.
    missingId: {
      id = R.id.rv_alarm_device_side_log;
      RecyclerView rvAlarmDeviceSideLog = rootView.findViewById(id);
      if (rvAlarmDeviceSideLog == null) {
        break missingId;
      }

      id = R.id.tv_alarm_log_device_side_time;
      TextView tvAlarmLogDeviceSideTime = rootView.findViewById(id);
      if (tvAlarmLogDeviceSideTime == null) {
        break missingId;
      }

      return new FragmentAlarmLogDeviceSideBinding((LinearLayout) rootView, rvAlarmDeviceSideLog,
          tvAlarmLogDeviceSideTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
