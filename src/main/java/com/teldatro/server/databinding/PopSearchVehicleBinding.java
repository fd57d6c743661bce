/*
 * Binds the pop_search_vehicle layout: a LinearLayout root holding a search history section with a
 * delete ImageView, plus a RecyclerView list. bind finds the three children by id and either
 * returns a binding with all of them or throws NullPointerException naming the first absent one.
 * Both inflate methods create the view and delegate to bind.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class PopSearchVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchHistoryDelete;

  @NonNull
  public final LinearLayout layoutSearchHistory;

  /**
   * Bound here only as a view; this class sets no adapter or layout manager, so the caller must
   * supply them before the list shows items.
   */
  @NonNull
  public final RecyclerView rvSearchList;

  private PopSearchVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchHistoryDelete, @NonNull LinearLayout layoutSearchHistory,
      @NonNull RecyclerView rvSearchList) {
    this.rootView = rootView;
    this.ivSearchHistoryDelete = ivSearchHistoryDelete;
    this.layoutSearchHistory = layoutSearchHistory;
    this.rvSearchList = rvSearchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSearchVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSearchVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is left to addView below, so the inflater returns the layout's own root whether
    // or not a parent is given.
    View root = inflater.inflate(R.layout.pop_search_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSearchVehicleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_search_history_delete;
      ImageView ivSearchHistoryDelete = rootView.findViewById(id);
      if (ivSearchHistoryDelete == null) {
        break missingId;
      }

      id = R.id.layout_search_history;
      LinearLayout layoutSearchHistory = rootView.findViewById(id);
      if (layoutSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      // The assignment relies on findViewById's generic return type, so a view with this id that
      // is not a RecyclerView fails with ClassCastException rather than the missing-view error.
      RecyclerView rvSearchList = rootView.findViewById(id);
      if (rvSearchList == null) {
        break missingId;
      }

      return new PopSearchVehicleBinding((LinearLayout) rootView, ivSearchHistoryDelete,
          layoutSearchHistory, rvSearchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
