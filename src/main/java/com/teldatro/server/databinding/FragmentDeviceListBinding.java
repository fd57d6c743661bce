/*
 * Binds the fragment_device_list layout, a SwipeRefreshLayout root holding a RecyclerView, into
 * typed fields. inflate feeds bind, which casts the root and then requires rv_device_list,
 * throwing a NullPointerException with that id's name if it is absent.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rvDeviceList;

  private FragmentDeviceListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull RecyclerView rvDeviceList) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.rvDeviceList = rvDeviceList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the root itself; attaching is done afterwards, and
    // only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // The root is the refresh layout, so layoutRefresh and rootView are one object; a root of any
    // other type throws ClassCastException here.
    SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) rootView;

    // On a missing view, leaves the block with its id and throws below.
    int id;
    missingId: {
      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = rootView.findViewById(id);
      if (rvDeviceList == null) {
        break missingId;
      }

      return new FragmentDeviceListBinding((SwipeRefreshLayout) rootView, layoutRefresh,
          rvDeviceList);
    }
    // Turns the id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
