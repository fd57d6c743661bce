/*
 * Binds the item_photo layout, a FrameLayout root holding an image, a type image and a time label,
 * into an object with final typed fields. inflate builds the view detached, optionally adds it to
 * parent, and calls bind. bind resolves the three children by ID and reuses the root as layout, so
 * layout and getRoot return the same FrameLayout.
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

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivType;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView tvTime;

  private ItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivType, @NonNull FrameLayout layout, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.image = image;
    this.ivType = ivType;
    this.layout = layout;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order image, iv_type, tv_time; the first null result breaks out with id
    // set to that view's ID.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // The cast sits between lookups but does not touch id, so if tv_time is then missing, id
      // names tv_time; a root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemPhotoBinding((FrameLayout) rootView, image, ivType, layout, tvTime);
    }
    // getResourceName converts the id left by the break into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
