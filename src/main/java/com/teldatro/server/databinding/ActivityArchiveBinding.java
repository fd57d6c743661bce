/*
 * Binds the archive screen layout: a LinearLayout root containing an included title bar and a
 * FrameLayout container. bind checks only two ids, include_title and layout_fragment, then stores
 * the root a second time as layoutRefresh, so that field and getRoot() return the same object. A
 * missing id ends in a NullPointerException naming it.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

/**
 * Only two lookups can fail here; layoutRefresh needs no id of its own.
 */
public final class ActivityArchiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Title2Binding includeTitle;

  /**
   * The container is empty as bound; nothing here adds children to it.
   */
  @NonNull
  public final FrameLayout layoutFragment;

  /**
   * Refers to the same object as rootView, so a change made through this field, such as visibility
   * or padding, applies to the whole screen.
   */
  @NonNull
  public final LinearLayout layoutRefresh;

  private ActivityArchiveBinding(@NonNull LinearLayout rootView,
      @NonNull Title2Binding includeTitle, @NonNull FrameLayout layoutFragment,
      @NonNull LinearLayout layoutRefresh) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.layoutFragment = layoutFragment;
    this.layoutRefresh = layoutRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is resolved before the container, so a layout lacking both reports
      // include_title.
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      id = R.id.layout_fragment;
      FrameLayout layoutFragment = rootView.findViewById(id);
      if (layoutFragment == null) {
        break missingId;
      }

      // The root view itself serves as layoutRefresh.
      LinearLayout layoutRefresh = (LinearLayout) rootView;

      // The same root is cast twice, so both casts succeed or both throw ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityArchiveBinding((LinearLayout) rootView, binding_includeTitle,
          layoutFragment, layoutRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
