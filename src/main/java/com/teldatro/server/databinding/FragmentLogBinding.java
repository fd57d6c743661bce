/*
 * Binds the fragment_log layout, a LinearLayout root holding an included title section and a
 * LinearLayout, to final fields. inflate builds the layout and passes its root to bind, which
 * wraps the include in a nested TitleBinding before it looks up layoutLog, and throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included title section as its own binding, so its children are reached through
   * includeTitle rather than through this class.
   */
  @NonNull
  public final TitleBinding includeTitle;

  @NonNull
  public final LinearLayout layoutLog;

  private FragmentLogBinding(@NonNull LinearLayout rootView, @NonNull TitleBinding includeTitle,
      @NonNull LinearLayout layoutLog) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.layoutLog = layoutLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is made from the include's root view before layout_log is checked, so a
      // missing layout_log is reported only after TitleBinding.bind has returned.
      TitleBinding binding_includeTitle = TitleBinding.bind(includeTitle);

      id = R.id.layout_log;
      LinearLayout layoutLog = rootView.findViewById(id);
      if (layoutLog == null) {
        break missingId;
      }

      return new FragmentLogBinding((LinearLayout) rootView, binding_includeTitle, layoutLog);
    }
    // id still holds the failed lookup; a missing layout_log gives a message ending in
    // id/layout_log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
