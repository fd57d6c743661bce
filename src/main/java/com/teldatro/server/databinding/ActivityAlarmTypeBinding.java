/*
 * Binds the alarm type selection layout: a LinearLayout root holding a search field, four image
 * views, an inner LinearLayout and a RecyclerView. inflate builds the tree and passes it to bind,
 * which looks up the seven children by id in declaration order and returns a binding only if all
 * of them exist. A missing child stops binding with a NullPointerException carrying that child's
 * resource name.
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
 * 描 述：报警类型
 */
public final class ActivityAlarmTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatEditText, so the element at et_search must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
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
   * List view as bound; nothing here sets an adapter or layout manager, and a RecyclerView shows
   * no items until both are supplied.
   */
  @NonNull
  public final RecyclerView rv;

  private ActivityAlarmTypeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAlarmTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent
    // while still returning the inflated root itself for bind.
    View root = inflater.inflate(R.layout.activity_alarm_type, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmTypeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still set to the failing resource. If iv_confirm is
    // missing, it is reported even though et_search and iv_clear were found.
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

      // Assumes the layout's root element is a LinearLayout.
      return new ActivityAlarmTypeBinding((LinearLayout) rootView, etSearch, ivClear, ivConfirm,
          ivSearch, ivSelectAll, linearLayout, rv);
    }
    // Builds the error text from the resource name of the last id tried, which is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
