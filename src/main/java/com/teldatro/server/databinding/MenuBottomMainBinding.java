/*
 * Binds the menu_bottom_main layout, a LinearLayout root holding five tabs: comprehensive, home,
 * location, me and video. Each tab is a LinearLayout with an ImageView and a TextView. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * pass an already inflated view straight to bind. bind looks up all fifteen child views by id and
 * fails at the first one it cannot find. Otherwise it hands them to the private constructor, so a
 * returned binding holds a reference to every view it names.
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

public final class MenuBottomMainBinding implements ViewBinding {
  /**
   * This is the same view object passed to bind, cast to LinearLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image, container and label of a tab share a suffix, so the five ImageViews, five LinearLayouts
   * and five TextViews pair up by name; for example, ivTabHome, layoutTabHome and tvTabHome make
   * up the home tab.
   */
  @NonNull
  public final ImageView ivTabComprehensive;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabLocation;

  @NonNull
  public final ImageView ivTabMe;

  @NonNull
  public final ImageView ivTabVideo;

  @NonNull
  public final LinearLayout layoutTabComprehensive;

  @NonNull
  public final LinearLayout layoutTabHome;

  @NonNull
  public final LinearLayout layoutTabLocation;

  @NonNull
  public final LinearLayout layoutTabMe;

  @NonNull
  public final LinearLayout layoutTabVideo;

  @NonNull
  public final TextView tvTabComprehensive;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabLocation;

  @NonNull
  public final TextView tvTabMe;

  @NonNull
  public final TextView tvTabVideo;

  private MenuBottomMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTabComprehensive, @NonNull ImageView ivTabHome,
      @NonNull ImageView ivTabLocation, @NonNull ImageView ivTabMe, @NonNull ImageView ivTabVideo,
      @NonNull LinearLayout layoutTabComprehensive, @NonNull LinearLayout layoutTabHome,
      @NonNull LinearLayout layoutTabLocation, @NonNull LinearLayout layoutTabMe,
      @NonNull LinearLayout layoutTabVideo, @NonNull TextView tvTabComprehensive,
      @NonNull TextView tvTabHome, @NonNull TextView tvTabLocation, @NonNull TextView tvTabMe,
      @NonNull TextView tvTabVideo) {
    this.rootView = rootView;
    this.ivTabComprehensive = ivTabComprehensive;
    this.ivTabHome = ivTabHome;
    this.ivTabLocation = ivTabLocation;
    this.ivTabMe = ivTabMe;
    this.ivTabVideo = ivTabVideo;
    this.layoutTabComprehensive = layoutTabComprehensive;
    this.layoutTabHome = layoutTabHome;
    this.layoutTabLocation = layoutTabLocation;
    this.layoutTabMe = layoutTabMe;
    this.layoutTabVideo = layoutTabVideo;
    this.tvTabComprehensive = tvTabComprehensive;
    this.tvTabHome = tvTabHome;
    this.tvTabLocation = tvTabLocation;
    this.tvTabMe = tvTabMe;
    this.tvTabVideo = tvTabVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere,
   * so the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static MenuBottomMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBottomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so that inflate returns the layout's
    // own root rather than the parent, which is what bind needs; the parent is still used to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.menu_bottom_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBottomMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error code below, with id
    // still holding the id that was not found; reaching the return means all fifteen were present.
    // The lookup order decides what is reported: if iv_tab_home and tv_tab_me are both absent, the
    // block exits at the second lookup and only iv_tab_home is named.
    missingId: {
      id = R.id.iv_tab_comprehensive;
      ImageView ivTabComprehensive = rootView.findViewById(id);
      if (ivTabComprehensive == null) {
        break missingId;
      }

      id = R.id.iv_tab_home;
      ImageView ivTabHome = rootView.findViewById(id);
      if (ivTabHome == null) {
        break missingId;
      }

      id = R.id.iv_tab_location;
      ImageView ivTabLocation = rootView.findViewById(id);
      if (ivTabLocation == null) {
        break missingId;
      }

      id = R.id.iv_tab_me;
      ImageView ivTabMe = rootView.findViewById(id);
      if (ivTabMe == null) {
        break missingId;
      }

      id = R.id.iv_tab_video;
      ImageView ivTabVideo = rootView.findViewById(id);
      if (ivTabVideo == null) {
        break missingId;
      }

      id = R.id.layout_tab_comprehensive;
      LinearLayout layoutTabComprehensive = rootView.findViewById(id);
      if (layoutTabComprehensive == null) {
        break missingId;
      }

      id = R.id.layout_tab_home;
      LinearLayout layoutTabHome = rootView.findViewById(id);
      if (layoutTabHome == null) {
        break missingId;
      }

      id = R.id.layout_tab_location;
      LinearLayout layoutTabLocation = rootView.findViewById(id);
      if (layoutTabLocation == null) {
        break missingId;
      }

      id = R.id.layout_tab_me;
      LinearLayout layoutTabMe = rootView.findViewById(id);
      if (layoutTabMe == null) {
        break missingId;
      }

      id = R.id.layout_tab_video;
      LinearLayout layoutTabVideo = rootView.findViewById(id);
      if (layoutTabVideo == null) {
        break missingId;
      }

      id = R.id.tv_tab_comprehensive;
      TextView tvTabComprehensive = rootView.findViewById(id);
      if (tvTabComprehensive == null) {
        break missingId;
      }

      id = R.id.tv_tab_home;
      TextView tvTabHome = rootView.findViewById(id);
      if (tvTabHome == null) {
        break missingId;
      }

      id = R.id.tv_tab_location;
      TextView tvTabLocation = rootView.findViewById(id);
      if (tvTabLocation == null) {
        break missingId;
      }

      id = R.id.tv_tab_me;
      TextView tvTabMe = rootView.findViewById(id);
      if (tvTabMe == null) {
        break missingId;
      }

      id = R.id.tv_tab_video;
      TextView tvTabVideo = rootView.findViewById(id);
      if (tvTabVideo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new MenuBottomMainBinding((LinearLayout) rootView, ivTabComprehensive, ivTabHome,
          ivTabLocation, ivTabMe, ivTabVideo, layoutTabComprehensive, layoutTabHome,
          layoutTabLocation, layoutTabMe, layoutTabVideo, tvTabComprehensive, tvTabHome,
          tvTabLocation, tvTabMe, tvTabVideo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
