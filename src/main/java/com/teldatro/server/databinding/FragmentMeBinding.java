/*
 * Looks up the thirteen child views of the fragment_me layout once, plus its ScrollView root, and
 * keeps them in final fields so callers reach each view without searching the tree again. Either
 * inflate overload builds the layout and hands the new tree to bind. bind checks the views in a
 * fixed order and then either builds the holder or throws. The holder keeps no other state, and
 * the private constructor sets every field exactly once.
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

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it was given to ScrollView only after all
   * thirteen lookups succeed, so a tree whose top view is another type fails with
   * ClassCastException at that last step.
   */
  private final ScrollView rootView;

  public final LinearLayout layoutAboutUs;

  public final LinearLayout layoutClearCache;

  public final LinearLayout layoutFeedback;

  public final LinearLayout layoutMe;

  public final LinearLayout layoutMessageSet;

  public final LinearLayout layoutSystemSet;

  public final LinearLayout layoutTreaty1;

  public final LinearLayout layoutTreaty2;

  public final TextView tvCache;

  public final TextView tvCompany;

  public final TextView tvMeName;

  public final TextView tvTreaty1;

  public final TextView tvTreaty2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentMeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layoutAboutUs,
      @NonNull LinearLayout layoutClearCache, @NonNull LinearLayout layoutFeedback,
      @NonNull LinearLayout layoutMe, @NonNull LinearLayout layoutMessageSet,
      @NonNull LinearLayout layoutSystemSet, @NonNull LinearLayout layoutTreaty1,
      @NonNull LinearLayout layoutTreaty2, @NonNull TextView tvCache, @NonNull TextView tvCompany,
      @NonNull TextView tvMeName, @NonNull TextView tvTreaty1, @NonNull TextView tvTreaty2) {
    this.rootView = rootView;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutClearCache = layoutClearCache;
    this.layoutFeedback = layoutFeedback;
    this.layoutMe = layoutMe;
    this.layoutMessageSet = layoutMessageSet;
    this.layoutSystemSet = layoutSystemSet;
    this.layoutTreaty1 = layoutTreaty1;
    this.layoutTreaty2 = layoutTreaty2;
    this.tvCache = tvCache;
    this.tvCompany = tvCompany;
    this.tvMeName = tvMeName;
    this.tvTreaty1 = tvTreaty1;
    this.tvTreaty2 = tvTreaty2;
  }

  /**
   * Satisfies ViewBinding by returning the same root object that bind received, so a caller
   * attaching it to a container attaches this exact tree.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to resolve the root's XML layout params
   * against, so those params stay unresolved until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent. Adding the view is left to the addView call below, so the tree is never
    // attached twice.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * The order of the checks decides which id is reported when several are absent. For example, if
   * both layout_feedback and tv_cache are missing, the message names layout_feedback, because that
   * id is checked third and tv_cache ninth.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_about_us;
      LinearLayout layoutAboutUs = (LinearLayout) rootView.findViewById(id);
      if (layoutAboutUs == null) {
        break missingId;
      }

      id = R.id.layout_clear_cache;
      LinearLayout layoutClearCache = (LinearLayout) rootView.findViewById(id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      LinearLayout layoutFeedback = (LinearLayout) rootView.findViewById(id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_me;
      LinearLayout layoutMe = (LinearLayout) rootView.findViewById(id);
      if (layoutMe == null) {
        break missingId;
      }

      id = R.id.layout_message_set;
      LinearLayout layoutMessageSet = (LinearLayout) rootView.findViewById(id);
      if (layoutMessageSet == null) {
        break missingId;
      }

      id = R.id.layout_system_set;
      LinearLayout layoutSystemSet = (LinearLayout) rootView.findViewById(id);
      if (layoutSystemSet == null) {
        break missingId;
      }

      id = R.id.layout_treaty_1;
      LinearLayout layoutTreaty1 = (LinearLayout) rootView.findViewById(id);
      if (layoutTreaty1 == null) {
        break missingId;
      }

      id = R.id.layout_treaty_2;
      LinearLayout layoutTreaty2 = (LinearLayout) rootView.findViewById(id);
      if (layoutTreaty2 == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = (TextView) rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_me_name;
      TextView tvMeName = (TextView) rootView.findViewById(id);
      if (tvMeName == null) {
        break missingId;
      }

      id = R.id.tv_treaty_1;
      TextView tvTreaty1 = (TextView) rootView.findViewById(id);
      if (tvTreaty1 == null) {
        break missingId;
      }

      id = R.id.tv_treaty_2;
      TextView tvTreaty2 = (TextView) rootView.findViewById(id);
      if (tvTreaty2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the ScrollView cast is the last
      // point where binding can fail.
      return new FragmentMeBinding((ScrollView) rootView, layoutAboutUs, layoutClearCache,
          layoutFeedback, layoutMe, layoutMessageSet, layoutSystemSet, layoutTreaty1, layoutTreaty2,
          tvCache, tvCompany, tvMeName, tvTreaty1, tvTreaty2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
