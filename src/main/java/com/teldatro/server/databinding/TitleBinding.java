/*
 * Binds the title layout: a LinearLayout root with left and right ImageViews, two LinearLayout
 * context sections with a TextView each, and two plain Views named title_view1 and title_view2.
 * Callers get a binding from one of the inflate methods or from bind on an existing view. bind
 * requires all eight children and throws NullPointerException naming the first id it cannot find,
 * so a layout change that drops any of them fails at bind time rather than on first use.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class TitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContext1;

  @NonNull
  public final LinearLayout layoutContext2;

  @NonNull
  public final TextView titleContext1;

  @NonNull
  public final TextView titleContext2;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final ImageView titleRight;

  /**
   * Typed as plain View, so bind accepts any widget class carrying this id; only its presence is
   * checked.
   */
  @NonNull
  public final View titleView1;

  @NonNull
  public final View titleView2;

  private TitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContext1,
      @NonNull LinearLayout layoutContext2, @NonNull TextView titleContext1,
      @NonNull TextView titleContext2, @NonNull ImageView titleLeft, @NonNull ImageView titleRight,
      @NonNull View titleView1, @NonNull View titleView2) {
    this.rootView = rootView;
    this.layoutContext1 = layoutContext1;
    this.layoutContext2 = layoutContext2;
    this.titleContext1 = titleContext1;
    this.titleContext2 = titleContext2;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding afterwards returns the layout's own root in both
    // cases, while still giving it layout params from parent when one is given.
    View root = inflater.inflate(R.layout.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order; for example, if title_left and title_view2 are both missing, five
    // lookups run and the error names title_left, the fifth.
    missingId: {
      id = R.id.layout_context1;
      LinearLayout layoutContext1 = rootView.findViewById(id);
      if (layoutContext1 == null) {
        break missingId;
      }

      id = R.id.layout_context2;
      LinearLayout layoutContext2 = rootView.findViewById(id);
      if (layoutContext2 == null) {
        break missingId;
      }

      id = R.id.title_context1;
      TextView titleContext1 = rootView.findViewById(id);
      if (titleContext1 == null) {
        break missingId;
      }

      id = R.id.title_context2;
      TextView titleContext2 = rootView.findViewById(id);
      if (titleContext2 == null) {
        break missingId;
      }

      id = R.id.title_left;
      ImageView titleLeft = rootView.findViewById(id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.title_right;
      ImageView titleRight = rootView.findViewById(id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.title_view1;
      View titleView1 = rootView.findViewById(id);
      if (titleView1 == null) {
        break missingId;
      }

      id = R.id.title_view2;
      View titleView2 = rootView.findViewById(id);
      if (titleView2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views; the root must still be a
      // LinearLayout for the cast to succeed.
      return new TitleBinding((LinearLayout) rootView, layoutContext1, layoutContext2,
          titleContext1, titleContext2, titleLeft, titleRight, titleView1, titleView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
