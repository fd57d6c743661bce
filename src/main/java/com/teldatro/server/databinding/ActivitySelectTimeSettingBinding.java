/*
 * Binds the activity_select_time_setting layout: a LinearLayout root and four required TextViews,
 * two named for start times and two for end times. inflate creates the tree and bind resolves the
 * four ids in a fixed order. The first id that is not found stops the lookups and is reported by
 * resource name in a NullPointerException.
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

public final class ActivitySelectTimeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectEntTime1;

  @NonNull
  public final TextView tvSelectEntTime2;

  @NonNull
  public final TextView tvSelectStartTime1;

  @NonNull
  public final TextView tvSelectStartTime2;

  private ActivitySelectTimeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSelectEntTime1, @NonNull TextView tvSelectEntTime2,
      @NonNull TextView tvSelectStartTime1, @NonNull TextView tvSelectStartTime2) {
    this.rootView = rootView;
    this.tvSelectEntTime1 = tvSelectEntTime1;
    this.tvSelectEntTime2 = tvSelectEntTime2;
    this.tvSelectStartTime1 = tvSelectStartTime1;
    this.tvSelectStartTime2 = tvSelectStartTime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so the returned view is always the layout
    // root that bind casts and searches.
    View root = inflater.inflate(R.layout.activity_select_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTimeSettingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order end1, end2, start1, start2, and only the first absent id is
    // reported. If both tv_select_ent_time2 and tv_select_start_time1 are missing, the message
    // names only tv_select_ent_time2.
    missingId: {
      id = R.id.tv_select_ent_time1;
      TextView tvSelectEntTime1 = rootView.findViewById(id);
      if (tvSelectEntTime1 == null) {
        break missingId;
      }

      id = R.id.tv_select_ent_time2;
      TextView tvSelectEntTime2 = rootView.findViewById(id);
      if (tvSelectEntTime2 == null) {
        break missingId;
      }

      id = R.id.tv_select_start_time1;
      TextView tvSelectStartTime1 = rootView.findViewById(id);
      if (tvSelectStartTime1 == null) {
        break missingId;
      }

      id = R.id.tv_select_start_time2;
      TextView tvSelectStartTime2 = rootView.findViewById(id);
      if (tvSelectStartTime2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only trees whose top view has that type.
      return new ActivitySelectTimeSettingBinding((LinearLayout) rootView, tvSelectEntTime1,
          tvSelectEntTime2, tvSelectStartTime1, tvSelectStartTime2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
