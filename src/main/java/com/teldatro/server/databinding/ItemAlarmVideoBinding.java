/*
 * Gives typed access to the item_alarm_video layout, whose root is a RelativeLayout holding two
 * ImageViews and one TextView. bind checks the image, the time text and the play icon in that
 * order, and casts the root for itemLayoutAlarmVideo, so that field and getRoot return the same
 * object. Both inflate overloads end in bind.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ItemAlarmVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAlarmVideoImg;

  @NonNull
  public final TextView itemArchiveTreeTwoTime2;

  @NonNull
  public final RelativeLayout itemLayoutAlarmVideo;

  @NonNull
  public final ImageView itemPlay;

  private ItemAlarmVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemAlarmVideoImg, @NonNull TextView itemArchiveTreeTwoTime2,
      @NonNull RelativeLayout itemLayoutAlarmVideo, @NonNull ImageView itemPlay) {
    this.rootView = rootView;
    this.itemAlarmVideoImg = itemAlarmVideoImg;
    this.itemArchiveTreeTwoTime2 = itemArchiveTreeTwoTime2;
    this.itemLayoutAlarmVideo = itemLayoutAlarmVideo;
    this.itemPlay = itemPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater hands back the item itself; attaching, when
    // asked, happens afterwards through addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.item_alarm_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.item_alarm_video_img;
      ImageView itemAlarmVideoImg = rootView.findViewById(id);
      if (itemAlarmVideoImg == null) {
        break missingId;
      }

      id = R.id.item_archive_tree_two_time2;
      TextView itemArchiveTreeTwoTime2 = rootView.findViewById(id);
      if (itemArchiveTreeTwoTime2 == null) {
        break missingId;
      }

      // The cast sits between lookups but leaves id unchanged, so a root that is not a
      // RelativeLayout throws ClassCastException here, before item_play is checked.
      RelativeLayout itemLayoutAlarmVideo = (RelativeLayout) rootView;

      id = R.id.item_play;
      ImageView itemPlay = rootView.findViewById(id);
      if (itemPlay == null) {
        break missingId;
      }

      return new ItemAlarmVideoBinding((RelativeLayout) rootView, itemAlarmVideoImg,
          itemArchiveTreeTwoTime2, itemLayoutAlarmVideo, itemPlay);
    }
    // Resolves the failed ID to its resource name, so the message reads like Missing required view
    // with ID: package:id/item_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
