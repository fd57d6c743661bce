/*
 * Gives typed access to the alarm-handling screen: an EditText, the included title and seven
 * TextViews. inflate creates the view tree from activity_alarm_handle and delegates to bind. bind
 * looks up the nine children in a fixed order. It returns a filled instance, or throws naming the
 * first id it could not find.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivityAlarmHandleBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContext;

  @NonNull
  public final Title2Binding includeTitle;

  @NonNull
  public final TextView tvAlarmHandle;

  @NonNull
  public final TextView tvTypeAdDisplay;

  @NonNull
  public final TextView tvTypeFaultCodeInfo;

  @NonNull
  public final TextView tvTypeMonitorDisplay;

  @NonNull
  public final TextView tvTypeNavInfo;

  @NonNull
  public final TextView tvTypeTtsBroadcast;

  @NonNull
  public final TextView tvTypeUrgent;

  private ActivityAlarmHandleBinding(@NonNull LinearLayout rootView, @NonNull EditText etContext,
      @NonNull Title2Binding includeTitle, @NonNull TextView tvAlarmHandle,
      @NonNull TextView tvTypeAdDisplay, @NonNull TextView tvTypeFaultCodeInfo,
      @NonNull TextView tvTypeMonitorDisplay, @NonNull TextView tvTypeNavInfo,
      @NonNull TextView tvTypeTtsBroadcast, @NonNull TextView tvTypeUrgent) {
    this.rootView = rootView;
    this.etContext = etContext;
    this.includeTitle = includeTitle;
    this.tvAlarmHandle = tvAlarmHandle;
    this.tvTypeAdDisplay = tvTypeAdDisplay;
    this.tvTypeFaultCodeInfo = tvTypeFaultCodeInfo;
    this.tvTypeMonitorDisplay = tvTypeMonitorDisplay;
    this.tvTypeNavInfo = tvTypeNavInfo;
    this.tvTypeTtsBroadcast = tvTypeTtsBroadcast;
    this.tvTypeUrgent = tvTypeUrgent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the parent's layout parameters on the root without
   * attaching it. Attachment happens afterwards through addView, so a true flag needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityAlarmHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmHandleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides the reported id. If et_context and
      // tv_type_urgent are both absent, the message names only et_context, because the first break
      // leaves the block.
      EditText etContext = rootView.findViewById(R.id.et_context);
      if (etContext == null) {
        id = R.id.et_context;
        break missingId;
      }

      // The include is looked up as a plain View and only then wrapped. A null here is reported as
      // include_title before Title2Binding.bind is reached.
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        id = R.id.include_title;
        break missingId;
      }
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      TextView tvAlarmHandle = rootView.findViewById(R.id.tv_alarm_handle);
      if (tvAlarmHandle == null) {
        id = R.id.tv_alarm_handle;
        break missingId;
      }

      TextView tvTypeAdDisplay = rootView.findViewById(R.id.tv_type_ad_display);
      if (tvTypeAdDisplay == null) {
        id = R.id.tv_type_ad_display;
        break missingId;
      }

      TextView tvTypeFaultCodeInfo = rootView.findViewById(R.id.tv_type_fault_code_info);
      if (tvTypeFaultCodeInfo == null) {
        id = R.id.tv_type_fault_code_info;
        break missingId;
      }

      TextView tvTypeMonitorDisplay = rootView.findViewById(R.id.tv_type_monitor_display);
      if (tvTypeMonitorDisplay == null) {
        id = R.id.tv_type_monitor_display;
        break missingId;
      }

      TextView tvTypeNavInfo = rootView.findViewById(R.id.tv_type_nav_info);
      if (tvTypeNavInfo == null) {
        id = R.id.tv_type_nav_info;
        break missingId;
      }

      TextView tvTypeTtsBroadcast = rootView.findViewById(R.id.tv_type_tts_broadcast);
      if (tvTypeTtsBroadcast == null) {
        id = R.id.tv_type_tts_broadcast;
        break missingId;
      }

      TextView tvTypeUrgent = rootView.findViewById(R.id.tv_type_urgent);
      if (tvTypeUrgent == null) {
        id = R.id.tv_type_urgent;
        break missingId;
      }

      // Reachable only after all nine lookups succeeded, so every public field is non-null as its
      // annotation states.
      return new ActivityAlarmHandleBinding((LinearLayout) rootView, etContext, binding_includeTitle,
          tvAlarmHandle, tvTypeAdDisplay, tvTypeFaultCodeInfo, tvTypeMonitorDisplay, tvTypeNavInfo,
          tvTypeTtsBroadcast, tvTypeUrgent);
    }
    // Any break lands here with id set to the missing view. The message joins the fixed prefix
    // with the full resource name, for example com.teldatro.server:id/tv_type_urgent when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
