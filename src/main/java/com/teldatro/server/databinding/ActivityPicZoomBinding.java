/*
 * Holds typed references to the views of the activity_pic_zoom layout: a LinearLayout root, the
 * included title wrapped in a Title2Binding, and an XImageView. Both inflate overloads create the
 * view tree and pass it to bind. bind looks up each required view by ID and either builds the
 * holder or throws, naming the first ID it could not find.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;
import com.teldatro.server.view.matrix.XImageView;

public final class ActivityPicZoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title, built from the include's root view instead of being
   * stored as a plain View.
   */
  @NonNull
  public final Title2Binding includeTitle;

  @NonNull
  public final XImageView ivPic;

  private ActivityPicZoomBinding(@NonNull LinearLayout rootView,
      @NonNull Title2Binding includeTitle, @NonNull XImageView ivPic) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are resolved against it, but attaches by hand
    // below; with attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pic_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicZoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      id = R.id.iv_pic;
      XImageView ivPic = (XImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      return new ActivityPicZoomBinding((LinearLayout) rootView, binding_includeTitle, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
