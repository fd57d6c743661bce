/*
 * Binds the pop_months layout, a LinearLayout root with three options named 3, 6 and 12 month,
 * each made of a LinearLayout container and an ImageView. inflate produces the view and passes it
 * to bind, while code holding an existing view calls bind directly. bind resolves all six children
 * by id and builds the binding only when every one is present; otherwise it throws
 * NullPointerException with the missing id's resource name.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class PopMonthsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in pairs by number; for example, ivPop3Month and layoutPop3Month belong to the 3
   * month option.
   */
  @NonNull
  public final ImageView ivPop12Month;

  @NonNull
  public final ImageView ivPop3Month;

  @NonNull
  public final ImageView ivPop6Month;

  @NonNull
  public final LinearLayout layoutPop12Month;

  @NonNull
  public final LinearLayout layoutPop3Month;

  @NonNull
  public final LinearLayout layoutPop6Month;

  private PopMonthsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPop12Month,
      @NonNull ImageView ivPop3Month, @NonNull ImageView ivPop6Month,
      @NonNull LinearLayout layoutPop12Month, @NonNull LinearLayout layoutPop3Month,
      @NonNull LinearLayout layoutPop6Month) {
    this.rootView = rootView;
    this.ivPop12Month = ivPop12Month;
    this.ivPop3Month = ivPop3Month;
    this.ivPop6Month = ivPop6Month;
    this.layoutPop12Month = layoutPop12Month;
    this.layoutPop3Month = layoutPop3Month;
    this.layoutPop6Month = layoutPop6Month;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMonthsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMonthsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself; the attach
    // happens below, only when asked.
    View root = inflater.inflate(R.layout.pop_months, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMonthsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, 12 then 3 then 6 month for the images and then the same for the
    // containers. The first miss leaves id set to that view's id before jumping to the throw
    // below; for example, with only layout_pop_6_month absent, five lookups pass and the sixth
    // reports it.
    missingId: {
      id = R.id.iv_pop_12_month;
      ImageView ivPop12Month = rootView.findViewById(id);
      if (ivPop12Month == null) {
        break missingId;
      }

      id = R.id.iv_pop_3_month;
      ImageView ivPop3Month = rootView.findViewById(id);
      if (ivPop3Month == null) {
        break missingId;
      }

      id = R.id.iv_pop_6_month;
      ImageView ivPop6Month = rootView.findViewById(id);
      if (ivPop6Month == null) {
        break missingId;
      }

      id = R.id.layout_pop_12_month;
      LinearLayout layoutPop12Month = rootView.findViewById(id);
      if (layoutPop12Month == null) {
        break missingId;
      }

      id = R.id.layout_pop_3_month;
      LinearLayout layoutPop3Month = rootView.findViewById(id);
      if (layoutPop3Month == null) {
        break missingId;
      }

      id = R.id.layout_pop_6_month;
      LinearLayout layoutPop6Month = rootView.findViewById(id);
      if (layoutPop6Month == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown once
      // all six children were found.
      return new PopMonthsBinding((LinearLayout) rootView, ivPop12Month, ivPop3Month, ivPop6Month,
          layoutPop12Month, layoutPop3Month, layoutPop6Month);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
