/*
 * Binds the title2 layout, a LinearLayout root with a left ImageView and two TextViews named
 * context and right. Either inflate method builds the view and calls bind, which looks up the
 * three children and throws NullPointerException with the resource name of the first one absent.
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

public final class Title2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleContext2;

  @NonNull
  public final ImageView titleLeft2;

  @NonNull
  public final TextView titleRight2;

  private Title2Binding(@NonNull LinearLayout rootView, @NonNull TextView titleContext2,
      @NonNull ImageView titleLeft2, @NonNull TextView titleRight2) {
    this.rootView = rootView;
    this.titleContext2 = titleContext2;
    this.titleLeft2 = titleLeft2;
    this.titleRight2 = titleRight2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Title2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Title2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Title2Binding bind(@NonNull View rootView) {
    int id;
    // The ids title_context2, title_left2 and title_right2 are also looked up by Title3Binding, so
    // renaming them in one layout affects what the other binding can find.
    missingId: {
      id = R.id.title_context2;
      TextView titleContext2 = rootView.findViewById(id);
      if (titleContext2 == null) {
        break missingId;
      }

      id = R.id.title_left2;
      ImageView titleLeft2 = rootView.findViewById(id);
      if (titleLeft2 == null) {
        break missingId;
      }

      id = R.id.title_right2;
      TextView titleRight2 = rootView.findViewById(id);
      if (titleRight2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new Title2Binding((LinearLayout) rootView, titleContext2, titleLeft2, titleRight2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
