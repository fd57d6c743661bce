/*
 * Binds the activity_splash layout: a LinearLayout root with one required TextView. inflate builds
 * the tree and delegates to bind, which returns the typed pair or throws a NullPointerException
 * naming tv_try_it_now when it is absent.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTryItNow;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTryItNow) {
    this.rootView = rootView;
    this.tvTryItNow = tvTryItNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so the returned view is the splash root; any attachment
    // happens by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_try_it_now;
      TextView tvTryItNow = rootView.findViewById(id);
      if (tvTryItNow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a tree with another root type fails even when
      // the text view exists.
      return new ActivitySplashBinding((LinearLayout) rootView, tvTryItNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
