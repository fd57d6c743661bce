/*
 * Binds the activity_other_settings layout: a ScrollView root with six numbered rows, each made of
 * a LinearLayout, a TextView and a plain View. inflate creates the root and passes it to bind,
 * which finds all eighteen children by id. On success, bind passes them to the private constructor
 * in one call. Lookups run through the layouts first, then the text views, then the plain views,
 * each group from 1 to 6. The first null ends the labelled block, and the failing id is reported
 * by name.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

/**
 * Field order, constructor parameter order and lookup order all follow the same sequence. A new
 * row needs a field, a constructor parameter, an assignment and a lookup block, kept in that
 * sequence.
 */
public final class ActivityOtherSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The six LinearLayout containers, one for each numbered row. The suffix number matches the
   * suffix of the layout id.
   */
  @NonNull
  public final LinearLayout layoutOtherSettings1;

  @NonNull
  public final LinearLayout layoutOtherSettings2;

  @NonNull
  public final LinearLayout layoutOtherSettings3;

  @NonNull
  public final LinearLayout layoutOtherSettings4;

  @NonNull
  public final LinearLayout layoutOtherSettings5;

  @NonNull
  public final LinearLayout layoutOtherSettings6;

  /**
   * The six text views, matched to the containers by the same suffix number.
   */
  @NonNull
  public final TextView tvOtherSettings1;

  @NonNull
  public final TextView tvOtherSettings2;

  @NonNull
  public final TextView tvOtherSettings3;

  @NonNull
  public final TextView tvOtherSettings4;

  @NonNull
  public final TextView tvOtherSettings5;

  @NonNull
  public final TextView tvOtherSettings6;

  /**
   * These are typed as plain View, so the layout may put any widget type under these ids without
   * breaking the lookup.
   */
  @NonNull
  public final View viewOtherSettings1;

  @NonNull
  public final View viewOtherSettings2;

  @NonNull
  public final View viewOtherSettings3;

  @NonNull
  public final View viewOtherSettings4;

  @NonNull
  public final View viewOtherSettings5;

  @NonNull
  public final View viewOtherSettings6;

  /**
   * Only bind calls this, after every argument has passed its null check, so each stored field is
   * non-null.
   */
  private ActivityOtherSettingsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutOtherSettings1, @NonNull LinearLayout layoutOtherSettings2,
      @NonNull LinearLayout layoutOtherSettings3, @NonNull LinearLayout layoutOtherSettings4,
      @NonNull LinearLayout layoutOtherSettings5, @NonNull LinearLayout layoutOtherSettings6,
      @NonNull TextView tvOtherSettings1, @NonNull TextView tvOtherSettings2,
      @NonNull TextView tvOtherSettings3, @NonNull TextView tvOtherSettings4,
      @NonNull TextView tvOtherSettings5, @NonNull TextView tvOtherSettings6,
      @NonNull View viewOtherSettings1, @NonNull View viewOtherSettings2,
      @NonNull View viewOtherSettings3, @NonNull View viewOtherSettings4,
      @NonNull View viewOtherSettings5, @NonNull View viewOtherSettings6) {
    this.rootView = rootView;
    this.layoutOtherSettings1 = layoutOtherSettings1;
    this.layoutOtherSettings2 = layoutOtherSettings2;
    this.layoutOtherSettings3 = layoutOtherSettings3;
    this.layoutOtherSettings4 = layoutOtherSettings4;
    this.layoutOtherSettings5 = layoutOtherSettings5;
    this.layoutOtherSettings6 = layoutOtherSettings6;
    this.tvOtherSettings1 = tvOtherSettings1;
    this.tvOtherSettings2 = tvOtherSettings2;
    this.tvOtherSettings3 = tvOtherSettings3;
    this.tvOtherSettings4 = tvOtherSettings4;
    this.tvOtherSettings5 = tvOtherSettings5;
    this.tvOtherSettings6 = tvOtherSettings6;
    this.viewOtherSettings1 = viewOtherSettings1;
    this.viewOtherSettings2 = viewOtherSettings2;
    this.viewOtherSettings3 = viewOtherSettings3;
    this.viewOtherSettings4 = viewOtherSettings4;
    this.viewOtherSettings5 = viewOtherSettings5;
    this.viewOtherSettings6 = viewOtherSettings6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below by addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_other_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before the search. A break therefore leaves the id of the
    // view that was not found. For example, if view_other_settings3 is absent, the twelve layout
    // and text lookups succeed, the next two plain views succeed, and id holds
    // view_other_settings3 when the block exits.
    missingId: {
      // Layout containers come first. A missing container is reported before any missing text or
      // plain view, even one from an earlier row.
      id = R.id.layout_other_settings1;
      LinearLayout layoutOtherSettings1 = rootView.findViewById(id);
      if (layoutOtherSettings1 == null) {
        break missingId;
      }

      id = R.id.layout_other_settings2;
      LinearLayout layoutOtherSettings2 = rootView.findViewById(id);
      if (layoutOtherSettings2 == null) {
        break missingId;
      }

      id = R.id.layout_other_settings3;
      LinearLayout layoutOtherSettings3 = rootView.findViewById(id);
      if (layoutOtherSettings3 == null) {
        break missingId;
      }

      id = R.id.layout_other_settings4;
      LinearLayout layoutOtherSettings4 = rootView.findViewById(id);
      if (layoutOtherSettings4 == null) {
        break missingId;
      }

      id = R.id.layout_other_settings5;
      LinearLayout layoutOtherSettings5 = rootView.findViewById(id);
      if (layoutOtherSettings5 == null) {
        break missingId;
      }

      id = R.id.layout_other_settings6;
      LinearLayout layoutOtherSettings6 = rootView.findViewById(id);
      if (layoutOtherSettings6 == null) {
        break missingId;
      }

      id = R.id.tv_other_settings1;
      TextView tvOtherSettings1 = rootView.findViewById(id);
      if (tvOtherSettings1 == null) {
        break missingId;
      }

      id = R.id.tv_other_settings2;
      TextView tvOtherSettings2 = rootView.findViewById(id);
      if (tvOtherSettings2 == null) {
        break missingId;
      }

      id = R.id.tv_other_settings3;
      TextView tvOtherSettings3 = rootView.findViewById(id);
      if (tvOtherSettings3 == null) {
        break missingId;
      }

      id = R.id.tv_other_settings4;
      TextView tvOtherSettings4 = rootView.findViewById(id);
      if (tvOtherSettings4 == null) {
        break missingId;
      }

      id = R.id.tv_other_settings5;
      TextView tvOtherSettings5 = rootView.findViewById(id);
      if (tvOtherSettings5 == null) {
        break missingId;
      }

      id = R.id.tv_other_settings6;
      TextView tvOtherSettings6 = rootView.findViewById(id);
      if (tvOtherSettings6 == null) {
        break missingId;
      }

      // The assignment target is View, so findViewById's generic return needs no cast and matches
      // whatever widget is there.
      id = R.id.view_other_settings1;
      View viewOtherSettings1 = rootView.findViewById(id);
      if (viewOtherSettings1 == null) {
        break missingId;
      }

      id = R.id.view_other_settings2;
      View viewOtherSettings2 = rootView.findViewById(id);
      if (viewOtherSettings2 == null) {
        break missingId;
      }

      id = R.id.view_other_settings3;
      View viewOtherSettings3 = rootView.findViewById(id);
      if (viewOtherSettings3 == null) {
        break missingId;
      }

      id = R.id.view_other_settings4;
      View viewOtherSettings4 = rootView.findViewById(id);
      if (viewOtherSettings4 == null) {
        break missingId;
      }

      id = R.id.view_other_settings5;
      View viewOtherSettings5 = rootView.findViewById(id);
      if (viewOtherSettings5 == null) {
        break missingId;
      }

      id = R.id.view_other_settings6;
      View viewOtherSettings6 = rootView.findViewById(id);
      if (viewOtherSettings6 == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView. The argument order must match the
      // constructor exactly, because many parameters share a type and a swap would still compile.
      return new ActivityOtherSettingsBinding((ScrollView) rootView, layoutOtherSettings1,
          layoutOtherSettings2, layoutOtherSettings3, layoutOtherSettings4, layoutOtherSettings5,
          layoutOtherSettings6, tvOtherSettings1, tvOtherSettings2, tvOtherSettings3,
          tvOtherSettings4, tvOtherSettings5, tvOtherSettings6, viewOtherSettings1,
          viewOtherSettings2, viewOtherSettings3, viewOtherSettings4, viewOtherSettings5,
          viewOtherSettings6);
    }
    // Reached only through a break, so id always names a view that is missing. The name is looked
    // up in the root's resources and added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
