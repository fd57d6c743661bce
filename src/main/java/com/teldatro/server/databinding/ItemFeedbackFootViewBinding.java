/*
 * Binds the item_feedback_foot_view layout, whose FrameLayout root is the only view it exposes,
 * both as rootView and as layoutAddPictures. inflate creates the view detached, optionally adds it
 * to parent, and passes it to bind. bind does no ID lookups and only casts the root.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ItemFeedbackFootViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutAddPictures;

  private ItemFeedbackFootViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutAddPictures) {
    this.rootView = rootView;
    this.layoutAddPictures = layoutAddPictures;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackFootViewBinding bind(@NonNull View rootView) {
    // There is no child ID to report here, so a null root gets its own NullPointerException with
    // the message "rootView" before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout; on success, both fields
    // point at the same view.
    FrameLayout layoutAddPictures = (FrameLayout) rootView;

    return new ItemFeedbackFootViewBinding((FrameLayout) rootView, layoutAddPictures);
  }
}
