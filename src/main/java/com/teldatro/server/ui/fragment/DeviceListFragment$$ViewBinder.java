/*
 * Binds DeviceListFragment's grid, empty-state layout and pull-to-refresh layout by id, casting
 * each view to its field type. bind requires all three ids to be present. unbind clears the same
 * three fields when the fragment's view is released.
 */
package com.teldatro.server.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.teldatro.server.R;

public class DeviceListFragment$$ViewBinder<T extends com.teldatro.server.ui.fragment.DeviceListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_device_list, "field 'rvDeviceList'");
    target.rvDeviceList = finder.castView(view, R.id.rv_device_list, "field 'rvDeviceList'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.layoutNoData = finder.castView(view, R.id.layout_no_data, "field 'layoutNoData'");
    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'");
    target.layoutRefresh = finder.castView(view, R.id.layout_refresh, "field 'layoutRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.rvDeviceList = null;
    target.layoutNoData = null;
    target.layoutRefresh = null;
  }
}
