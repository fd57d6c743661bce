/*
 * Holds direct references to the views of the about-us layout so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * resolves each required child by id, wraps the included title with Title2Binding, and builds the
 * instance only when every lookup succeeds.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot. bind casts the view it receives to FrameLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Title2Binding includeTitle;

  @NonNull
  public final TextView tvDetectNewVersion;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull FrameLayout rootView,
      @NonNull Title2Binding includeTitle, @NonNull TextView tvDetectNewVersion,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvDetectNewVersion = tvDetectNewVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters. The
   * root is then added by hand when asked, so attachToParent true needs a non-null parent or
   * addView throws.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        id = R.id.include_title;
        break missingId;
      }
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      TextView tvDetectNewVersion = rootView.findViewById(R.id.tv_detect_new_version);
      if (tvDetectNewVersion == null) {
        id = R.id.tv_detect_new_version;
        break missingId;
      }

      TextView tvVersion = rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        id = R.id.tv_version;
        break missingId;
      }

      return new ActivityAboutUsBinding((FrameLayout) rootView, binding_includeTitle,
          tvDetectNewVersion, tvVersion);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
