/*
 * Wraps the inflated fragment_archive layout, whose root is a SwipeRefreshLayout holding a
 * required RecyclerView. inflate creates the views and hands the root to bind, which checks the
 * single required child and either builds the object or throws naming its id.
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

public final class FragmentArchiveBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by lookup.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rvArchiveList;

  private FragmentArchiveBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull RecyclerView rvArchiveList) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.rvArchiveList = rvArchiveList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException,
    // never with the missing-id error below.
    SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_archive_list;
      RecyclerView rvArchiveList = rootView.findViewById(id);
      if (rvArchiveList == null) {
        break missingId;
      }

      return new FragmentArchiveBinding((SwipeRefreshLayout) rootView, layoutRefresh,
          rvArchiveList);
    }
    // Reached only by a break, so id still holds rv_archive_list; getResourceName turns it into a
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
