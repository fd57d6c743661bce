/*
 * Wraps the inflated fragment_comprehensive layout in an object exposing sixteen required children
 * as typed, final fields: twelve LinearLayouts, two TextViews and two plain Views. Two id sets
 * share the suffixes title_monitor and title_report_form, each with a LinearLayout, a TextView and
 * a View, while the rest are single LinearLayouts. Both inflate overloads create the views and
 * hand the root to bind, which checks every child in a fixed order and builds the object or throws
 * naming the first missing id.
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

public final class FragmentComprehensiveBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout only after all sixteen
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAlarm;

  @NonNull
  public final LinearLayout layoutAlarmQuery;

  @NonNull
  public final LinearLayout layoutBicycleMonitoring;

  @NonNull
  public final LinearLayout layoutMediaFiles;

  @NonNull
  public final LinearLayout layoutMonitor;

  @NonNull
  public final LinearLayout layoutMultiVehicleMonitoring;

  @NonNull
  public final LinearLayout layoutReportForm;

  @NonNull
  public final LinearLayout layoutSecurityQuery;

  /**
   * layoutTitleMonitor and layoutMonitor come from different ids, layout_title_monitor and
   * layout_monitor, so they hold separate views.
   */
  @NonNull
  public final LinearLayout layoutTitleMonitor;

  @NonNull
  public final LinearLayout layoutTitleReportForm;

  @NonNull
  public final LinearLayout layoutTrack;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final TextView tvTitleMonitor;

  @NonNull
  public final TextView tvTitleReportForm;

  /**
   * Typed as plain View, so bind accepts any view class under view_title_monitor and checks only
   * that it exists; viewTitleReportForm is handled the same way.
   */
  @NonNull
  public final View viewTitleMonitor;

  @NonNull
  public final View viewTitleReportForm;

  /**
   * Private, so bind is the only source of instances and every field is non-null. Thirteen
   * parameters share the LinearLayout type, root included, so the compiler cannot catch two of
   * them swapped in the call at the end of bind; keep both lists in the same order.
   */
  private FragmentComprehensiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAlarm, @NonNull LinearLayout layoutAlarmQuery,
      @NonNull LinearLayout layoutBicycleMonitoring, @NonNull LinearLayout layoutMediaFiles,
      @NonNull LinearLayout layoutMonitor, @NonNull LinearLayout layoutMultiVehicleMonitoring,
      @NonNull LinearLayout layoutReportForm, @NonNull LinearLayout layoutSecurityQuery,
      @NonNull LinearLayout layoutTitleMonitor, @NonNull LinearLayout layoutTitleReportForm,
      @NonNull LinearLayout layoutTrack, @NonNull LinearLayout layoutVideo,
      @NonNull TextView tvTitleMonitor, @NonNull TextView tvTitleReportForm,
      @NonNull View viewTitleMonitor, @NonNull View viewTitleReportForm) {
    this.rootView = rootView;
    this.layoutAlarm = layoutAlarm;
    this.layoutAlarmQuery = layoutAlarmQuery;
    this.layoutBicycleMonitoring = layoutBicycleMonitoring;
    this.layoutMediaFiles = layoutMediaFiles;
    this.layoutMonitor = layoutMonitor;
    this.layoutMultiVehicleMonitoring = layoutMultiVehicleMonitoring;
    this.layoutReportForm = layoutReportForm;
    this.layoutSecurityQuery = layoutSecurityQuery;
    this.layoutTitleMonitor = layoutTitleMonitor;
    this.layoutTitleReportForm = layoutTitleReportForm;
    this.layoutTrack = layoutTrack;
    this.layoutVideo = layoutVideo;
    this.tvTitleMonitor = tvTitleMonitor;
    this.tvTitleReportForm = tvTitleReportForm;
    this.viewTitleMonitor = viewTitleMonitor;
    this.viewTitleReportForm = viewTitleReportForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComprehensiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; parent only supplies layout params for the root,
    // and the manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comprehensive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComprehensiveBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives failures a single exit: each check sets id first, so a break leaves
    // the failing id in place. With layout_track and view_title_monitor both absent, layout_track,
    // eleventh of sixteen, is reported.
    missingId: {
      id = R.id.layout_alarm;
      LinearLayout layoutAlarm = rootView.findViewById(id);
      if (layoutAlarm == null) {
        break missingId;
      }

      id = R.id.layout_alarm_query;
      LinearLayout layoutAlarmQuery = rootView.findViewById(id);
      if (layoutAlarmQuery == null) {
        break missingId;
      }

      id = R.id.layout_bicycle_monitoring;
      LinearLayout layoutBicycleMonitoring = rootView.findViewById(id);
      if (layoutBicycleMonitoring == null) {
        break missingId;
      }

      id = R.id.layout_media_files;
      LinearLayout layoutMediaFiles = rootView.findViewById(id);
      if (layoutMediaFiles == null) {
        break missingId;
      }

      id = R.id.layout_monitor;
      LinearLayout layoutMonitor = rootView.findViewById(id);
      if (layoutMonitor == null) {
        break missingId;
      }

      id = R.id.layout_multi_vehicle_monitoring;
      LinearLayout layoutMultiVehicleMonitoring = rootView.findViewById(id);
      if (layoutMultiVehicleMonitoring == null) {
        break missingId;
      }

      id = R.id.layout_report_form;
      LinearLayout layoutReportForm = rootView.findViewById(id);
      if (layoutReportForm == null) {
        break missingId;
      }

      id = R.id.layout_security_query;
      LinearLayout layoutSecurityQuery = rootView.findViewById(id);
      if (layoutSecurityQuery == null) {
        break missingId;
      }

      id = R.id.layout_title_monitor;
      LinearLayout layoutTitleMonitor = rootView.findViewById(id);
      if (layoutTitleMonitor == null) {
        break missingId;
      }

      id = R.id.layout_title_report_form;
      LinearLayout layoutTitleReportForm = rootView.findViewById(id);
      if (layoutTitleReportForm == null) {
        break missingId;
      }

      id = R.id.layout_track;
      LinearLayout layoutTrack = rootView.findViewById(id);
      if (layoutTrack == null) {
        break missingId;
      }

      id = R.id.layout_video;
      LinearLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.tv_title_monitor;
      TextView tvTitleMonitor = rootView.findViewById(id);
      if (tvTitleMonitor == null) {
        break missingId;
      }

      id = R.id.tv_title_report_form;
      TextView tvTitleReportForm = rootView.findViewById(id);
      if (tvTitleReportForm == null) {
        break missingId;
      }

      id = R.id.view_title_monitor;
      View viewTitleMonitor = rootView.findViewById(id);
      if (viewTitleMonitor == null) {
        break missingId;
      }

      id = R.id.view_title_report_form;
      View viewTitleReportForm = rootView.findViewById(id);
      if (viewTitleReportForm == null) {
        break missingId;
      }

      // All sixteen children were found by this point; only the root cast can still fail, with
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentComprehensiveBinding((LinearLayout) rootView, layoutAlarm, layoutAlarmQuery,
          layoutBicycleMonitoring, layoutMediaFiles, layoutMonitor, layoutMultiVehicleMonitoring,
          layoutReportForm, layoutSecurityQuery, layoutTitleMonitor, layoutTitleReportForm,
          layoutTrack, layoutVideo, tvTitleMonitor, tvTitleReportForm, viewTitleMonitor,
          viewTitleReportForm);
    }
    // Runs only after a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
