/*
 * Binds the title3 layout, whose LinearLayout root carries the same three title views as title2,
 * plus a field for the root itself. bind casts the root first, then resolves the context, left and
 * right views by id, throwing NullPointerException that names the first id not found.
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

public final class Title3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root, not a child; this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView titleContext2;

  @NonNull
  public final ImageView titleLeft2;

  @NonNull
  public final TextView titleRight2;

  private Title3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTitle,
      @NonNull TextView titleContext2, @NonNull ImageView titleLeft2,
      @NonNull TextView titleRight2) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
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
  public static Title3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Title3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so the returned root is the
    // title3 root in both cases.
    View root = inflater.inflate(R.layout.title3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Title3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child can be reported; it also sets no id, so the
      // error path has nothing of its own to name.
      LinearLayout layoutTitle = (LinearLayout) rootView;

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

      return new Title3Binding((LinearLayout) rootView, layoutTitle, titleContext2, titleLeft2,
          titleRight2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
