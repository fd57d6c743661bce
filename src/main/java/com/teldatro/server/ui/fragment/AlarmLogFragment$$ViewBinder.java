/*
 * Connects AlarmLogFragment to its layout: bind looks up the two date labels, the loading overlay
 * and the alarm list in the source view and stores them in the target's fields. Both date labels
 * also get click listeners that forward to target.onViewClicked. unbind clears the same four
 * fields.
 */
package com.teldatro.server.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldatro.server.R;

public class AlarmLogFragment$$ViewBinder<T extends com.teldatro.server.ui.fragment.AlarmLogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the description string is what its error
    // message reports.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_data_loading, "field 'clDataLoading'");
    target.clDataLoading = finder.castView(view, R.id.cl_data_loading, "field 'clDataLoading'");
    view = finder.findRequiredView(source, R.id.rv_alarm_log, "field 'rvAlarmLog'");
    target.rvAlarmLog = finder.castView(view, R.id.rv_alarm_log, "field 'rvAlarmLog'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment drop its view references.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.clDataLoading = null;
    target.rvAlarmLog = null;
  }
}
