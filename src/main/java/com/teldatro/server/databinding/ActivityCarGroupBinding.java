/*
 * Binds the car group selection layout, which has the same shape as the alarm type screen: a
 * LinearLayout root with a search field, four image views, an inner LinearLayout and a
 * RecyclerView. Each inflate path passes the built tree to bind, which looks up all seven children
 * by id in order. It returns a binding only when none is missing, and otherwise throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

/**
 * 描 述：车组
 */
public final class ActivityCarGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The element at et_search must be an AppCompatEditText or a subclass; any other widget type
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound without an adapter or layout manager, so the list stays empty until the owning screen
   * supplies both.
   */
  @NonNull
  public final RecyclerView rv;

  private ActivityCarGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivConfirm, @NonNull ImageView ivSearch, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivConfirm = ivConfirm;
    this.ivSearch = ivSearch;
    this.ivSelectAll = ivSelectAll;
    this.linearLayout = linearLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller is responsible for placing
    // getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; attachment is done separately below so
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.activity_car_group, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out to the error path with id still naming that lookup. If rv alone
    // is absent, the first six children are found and the error reports id/rv.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = rootView.findViewById(id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Requires the root element of the layout to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityCarGroupBinding((LinearLayout) rootView, etSearch, ivClear, ivConfirm,
          ivSearch, ivSelectAll, linearLayout, rv);
    }
    // Converts the failing numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
