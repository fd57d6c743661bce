/*
 * Gives typed access to the views of the item_alarm_screenshot layout: a LinearLayout root and one
 * ImageView. Both inflate overloads build the view tree and pass it to bind. bind looks up the
 * image and wraps the root, and throws NullPointerException naming the ID if the image is absent,
 * so an instance only exists with every field set.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ItemAlarmScreenshotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAlarmScreenshot;

  /**
   * Filled by casting the root instead of by a lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout itemLayoutAlarmScreenshot;

  private ItemAlarmScreenshotBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAlarmScreenshot, @NonNull LinearLayout itemLayoutAlarmScreenshot) {
    this.rootView = rootView;
    this.itemAlarmScreenshot = itemAlarmScreenshot;
    this.itemLayoutAlarmScreenshot = itemLayoutAlarmScreenshot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new item rather than the parent,
    // while a non-null parent still supplies layout params. attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_alarm_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmScreenshotBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.item_alarm_screenshot;
      ImageView itemAlarmScreenshot = rootView.findViewById(id);
      if (itemAlarmScreenshot == null) {
        break missingId;
      }

      LinearLayout itemLayoutAlarmScreenshot = (LinearLayout) rootView;

      return new ItemAlarmScreenshotBinding((LinearLayout) rootView, itemAlarmScreenshot,
          itemLayoutAlarmScreenshot);
    }
    // id still holds the ID that failed, and getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
