/*
 * Connects DeviceFragment's layout views to its fields and sends clicks on four of them to its
 * onViewClicked handler. ButterKnife calls bind once the fragment's view is inflated. Each id is
 * looked up in the source view, cast to the field's type and assigned. unbind later clears the
 * same eight fields, so the fragment keeps no views once its own view is gone. The two divider
 * views are stored as plain View, so they need no cast.
 */
package com.teldatro.server.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldatro.server.R;

public class DeviceFragment$$ViewBinder<T extends DeviceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // A debouncing listener filters rapid repeat clicks. All four listeners call the same
    // onViewClicked, which tells the views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title_context1, "field 'titleContext1'");
    target.titleContext1 = finder.castView(view, R.id.title_context1, "field 'titleContext1'");
    // titleView1 and titleView2 are typed as View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.title_view1, "field 'titleView1'");
    target.titleView1 = view;
    view = finder.findRequiredView(source, R.id.layout_context1, "field 'layoutContext1' and method 'onViewClicked'");
    target.layoutContext1 = finder.castView(view, R.id.layout_context1, "field 'layoutContext1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title_context2, "field 'titleContext2'");
    target.titleContext2 = finder.castView(view, R.id.title_context2, "field 'titleContext2'");
    view = finder.findRequiredView(source, R.id.title_view2, "field 'titleView2'");
    target.titleView2 = view;
    view = finder.findRequiredView(source, R.id.layout_context2, "field 'layoutContext2' and method 'onViewClicked'");
    target.layoutContext2 = finder.castView(view, R.id.layout_context2, "field 'layoutContext2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling these after the fragment's view is torn down lets the old view hierarchy be released
    // while the fragment itself lives on.
    target.titleLeft = null;
    target.titleContext1 = null;
    target.titleView1 = null;
    target.layoutContext1 = null;
    target.titleContext2 = null;
    target.titleView2 = null;
    target.layoutContext2 = null;
    target.titleRight = null;
  }
}
