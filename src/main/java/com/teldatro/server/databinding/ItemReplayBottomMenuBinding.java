/*
 * Binds the item_replay_bottom_menu layout, a LinearLayout row with a right-hand image and two
 * text labels, into an object with final typed fields. inflate builds the row detached, optionally
 * adds it to parent, and delegates to bind. bind resolves the three children by ID and reuses the
 * root as layoutItem, so layoutItem and getRoot return the same view.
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

public final class ItemReplayBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  /**
   * Holds the same LinearLayout as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvLeft;

  private ItemReplayBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull LinearLayout layoutItem, @NonNull TextView tvContext, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.layoutItem = layoutItem;
    this.tvContext = tvContext;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplayBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplayBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_replay_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplayBottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_right, tv_context, tv_left; the first one that returns null
    // breaks out with id still holding its ID.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // The root cast sits between lookups and leaves id unchanged, so a later missing tv_context
      // is still reported correctly; a root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.tv_context;
      TextView tvContext = rootView.findViewById(id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      return new ItemReplayBottomMenuBinding((LinearLayout) rootView, ivRight, layoutItem,
          tvContext, tvLeft);
    }
    // Reached only after a break; the resource name of the unfound ID becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
