/*
 * Gives typed access to the item_archive_tree_two layout: a LinearLayout root holding three
 * numbered sets of views, 1 to 3, each made of a RelativeLayout, an ImageView, a time TextView and
 * a play ImageView. bind looks up all twelve children in a fixed order, grouped by kind rather
 * than by number, then builds the binding through a positional constructor. The root is stored
 * twice, as rootView and as itemLayoutArchiveTreeTwo. Both inflate overloads end in bind, so every
 * public field is non-null on a returned instance.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ItemArchiveTreeTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemArchiveTreeTwoImage1;

  @NonNull
  public final ImageView itemArchiveTreeTwoImage2;

  @NonNull
  public final ImageView itemArchiveTreeTwoImage3;

  @NonNull
  public final TextView itemArchiveTreeTwoTime1;

  @NonNull
  public final TextView itemArchiveTreeTwoTime2;

  @NonNull
  public final TextView itemArchiveTreeTwoTime3;

  /**
   * Set from the root by a cast, so it is the same object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout itemLayoutArchiveTreeTwo;

  @NonNull
  public final RelativeLayout itemLayoutArchiveTreeTwo1;

  @NonNull
  public final RelativeLayout itemLayoutArchiveTreeTwo2;

  @NonNull
  public final RelativeLayout itemLayoutArchiveTreeTwo3;

  @NonNull
  public final ImageView ivPlay1;

  @NonNull
  public final ImageView ivPlay2;

  @NonNull
  public final ImageView ivPlay3;

  /**
   * The parameters are positional and several share a type, so swapping two ImageView or TextView
   * arguments compiles silently and binds fields to the wrong views. Their order must match the
   * call in bind.
   */
  private ItemArchiveTreeTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemArchiveTreeTwoImage1, @NonNull ImageView itemArchiveTreeTwoImage2,
      @NonNull ImageView itemArchiveTreeTwoImage3, @NonNull TextView itemArchiveTreeTwoTime1,
      @NonNull TextView itemArchiveTreeTwoTime2, @NonNull TextView itemArchiveTreeTwoTime3,
      @NonNull LinearLayout itemLayoutArchiveTreeTwo,
      @NonNull RelativeLayout itemLayoutArchiveTreeTwo1,
      @NonNull RelativeLayout itemLayoutArchiveTreeTwo2,
      @NonNull RelativeLayout itemLayoutArchiveTreeTwo3, @NonNull ImageView ivPlay1,
      @NonNull ImageView ivPlay2, @NonNull ImageView ivPlay3) {
    this.rootView = rootView;
    this.itemArchiveTreeTwoImage1 = itemArchiveTreeTwoImage1;
    this.itemArchiveTreeTwoImage2 = itemArchiveTreeTwoImage2;
    this.itemArchiveTreeTwoImage3 = itemArchiveTreeTwoImage3;
    this.itemArchiveTreeTwoTime1 = itemArchiveTreeTwoTime1;
    this.itemArchiveTreeTwoTime2 = itemArchiveTreeTwoTime2;
    this.itemArchiveTreeTwoTime3 = itemArchiveTreeTwoTime3;
    this.itemLayoutArchiveTreeTwo = itemLayoutArchiveTreeTwo;
    this.itemLayoutArchiveTreeTwo1 = itemLayoutArchiveTreeTwo1;
    this.itemLayoutArchiveTreeTwo2 = itemLayoutArchiveTreeTwo2;
    this.itemLayoutArchiveTreeTwo3 = itemLayoutArchiveTreeTwo3;
    this.ivPlay1 = ivPlay1;
    this.ivPlay2 = ivPlay2;
    this.ivPlay3 = ivPlay3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveTreeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveTreeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the result is the item itself; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_archive_tree_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchiveTreeTwoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Images are checked first, then times, then layouts, then play icons. If image3 and
      // iv_play_1 were both missing, the error would name item_archive_tree_two_image3, because
      // the block exits at the first absent ID.
      id = R.id.item_archive_tree_two_image1;
      ImageView itemArchiveTreeTwoImage1 = rootView.findViewById(id);
      if (itemArchiveTreeTwoImage1 == null) {
        break missingId;
      }

      id = R.id.item_archive_tree_two_image2;
      ImageView itemArchiveTreeTwoImage2 = rootView.findViewById(id);
      if (itemArchiveTreeTwoImage2 == null) {
        break missingId;
      }

      id = R.id.item_archive_tree_two_image3;
      ImageView itemArchiveTreeTwoImage3 = rootView.findViewById(id);
      if (itemArchiveTreeTwoImage3 == null) {
        break missingId;
      }

      id = R.id.item_archive_tree_two_time1;
      TextView itemArchiveTreeTwoTime1 = rootView.findViewById(id);
      if (itemArchiveTreeTwoTime1 == null) {
        break missingId;
      }

      id = R.id.item_archive_tree_two_time2;
      TextView itemArchiveTreeTwoTime2 = rootView.findViewById(id);
      if (itemArchiveTreeTwoTime2 == null) {
        break missingId;
      }

      id = R.id.item_archive_tree_two_time3;
      TextView itemArchiveTreeTwoTime3 = rootView.findViewById(id);
      if (itemArchiveTreeTwoTime3 == null) {
        break missingId;
      }

      // Taking the root by cast leaves id at item_archive_tree_two_time3. If the root is not a
      // LinearLayout, this throws ClassCastException rather than the missing-view error.
      LinearLayout itemLayoutArchiveTreeTwo = (LinearLayout) rootView;

      id = R.id.item_layout_archive_tree_two1;
      RelativeLayout itemLayoutArchiveTreeTwo1 = rootView.findViewById(id);
      if (itemLayoutArchiveTreeTwo1 == null) {
        break missingId;
      }

      id = R.id.item_layout_archive_tree_two2;
      RelativeLayout itemLayoutArchiveTreeTwo2 = rootView.findViewById(id);
      if (itemLayoutArchiveTreeTwo2 == null) {
        break missingId;
      }

      id = R.id.item_layout_archive_tree_two3;
      RelativeLayout itemLayoutArchiveTreeTwo3 = rootView.findViewById(id);
      if (itemLayoutArchiveTreeTwo3 == null) {
        break missingId;
      }

      id = R.id.iv_play_1;
      ImageView ivPlay1 = rootView.findViewById(id);
      if (ivPlay1 == null) {
        break missingId;
      }

      id = R.id.iv_play_2;
      ImageView ivPlay2 = rootView.findViewById(id);
      if (ivPlay2 == null) {
        break missingId;
      }

      id = R.id.iv_play_3;
      ImageView ivPlay3 = rootView.findViewById(id);
      if (ivPlay3 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; the root appears both as
      // the first argument and, cast again, as itemLayoutArchiveTreeTwo.
      return new ItemArchiveTreeTwoBinding((LinearLayout) rootView, itemArchiveTreeTwoImage1,
          itemArchiveTreeTwoImage2, itemArchiveTreeTwoImage3, itemArchiveTreeTwoTime1,
          itemArchiveTreeTwoTime2, itemArchiveTreeTwoTime3, itemLayoutArchiveTreeTwo,
          itemLayoutArchiveTreeTwo1, itemLayoutArchiveTreeTwo2, itemLayoutArchiveTreeTwo3, ivPlay1,
          ivPlay2, ivPlay3);
    }
    // id names the first view that was absent, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
