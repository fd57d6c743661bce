/*
 * Binds the multi_profile layout, whose root is a FrameLayout containing a TextView and an
 * ImageView, and exposes them through final fields. Both inflate methods end in bind, which finds
 * the two children by id and throws NullPointerException naming the first one absent.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class MultiProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amuText;

  @NonNull
  public final ImageView image;

  /**
   * This is not a child view: bind fills it with the root itself, so layout and getRoot refer to
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout layout;

  private MultiProfileBinding(@NonNull FrameLayout rootView, @NonNull TextView amuText,
      @NonNull ImageView image, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.amuText = amuText;
    this.image = image;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps the returned value as the layout's own
    // root while still using parent for its layout params.
    View root = inflater.inflate(R.layout.multi_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amu_text;
      TextView amuText = rootView.findViewById(id);
      if (amuText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root is cast without an id lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      FrameLayout layout = (FrameLayout) rootView;

      return new MultiProfileBinding((FrameLayout) rootView, amuText, image, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
