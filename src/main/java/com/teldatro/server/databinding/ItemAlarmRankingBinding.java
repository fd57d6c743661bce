/*
 * Gives typed access to the views of the item_alarm_ranking layout, whose root is a FrameLayout:
 * one ImageView, one ProgressBar and three TextViews. Both inflate overloads inflate that layout
 * and pass its root to bind, which looks up each id in a fixed order. The first id that is not
 * found makes bind throw a NullPointerException naming it, so a returned binding never holds a
 * null field.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ItemAlarmRankingBinding implements ViewBinding {
  /**
   * Kept private and returned as a FrameLayout by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNo;

  /**
   * Declared as ProgressBar, so only ProgressBar methods such as setProgress and setMax are
   * reachable through it without a cast.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAlarmNum;

  @NonNull
  public final TextView tvLicenseNumber;

  @NonNull
  public final TextView tvNo;

  /**
   * Private; bind is the only caller and passes references it has already checked for null.
   */
  private ItemAlarmRankingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNo,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAlarmNum,
      @NonNull TextView tvLicenseNumber, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.ivNo = ivNo;
    this.progressBar = progressBar;
    this.tvAlarmNum = tvAlarmNum;
    this.tvLicenseNumber = tvLicenseNumber;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; attaching is left to addView so that bind
    // receives the item's own root, and a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alarm_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmRankingBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the view with the current id was not found.
    int id;
    missingId: {
      // Ids are checked in this order and the first miss ends the search: with iv_no present but
      // progress_bar absent, id becomes R.id.progress_bar and the error names progress_bar.
      id = R.id.iv_no;
      ImageView ivNo = rootView.findViewById(id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_alarm_num;
      TextView tvAlarmNum = rootView.findViewById(id);
      if (tvAlarmNum == null) {
        break missingId;
      }

      id = R.id.tv_license_number;
      TextView tvLicenseNumber = rootView.findViewById(id);
      if (tvLicenseNumber == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; a root of any other type
      // throws ClassCastException here, after all five lookups have succeeded.
      return new ItemAlarmRankingBinding((FrameLayout) rootView, ivNo, progressBar, tvAlarmNum,
          tvLicenseNumber, tvNo);
    }
    // getResourceName maps the id of the failed lookup to its full name, in the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
