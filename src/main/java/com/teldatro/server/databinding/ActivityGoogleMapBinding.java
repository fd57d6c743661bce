/*
 * Binds R.layout.activity_google_map, a RelativeLayout root with two included sections, each
 * wrapped in its own binding class. bind finds include_map_device_details and then include_title,
 * and passes each found view to the matching nested bind. It constructs the object only when both
 * exist. No map view is held; the only references are the root and the two nested bindings.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivityGoogleMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutMapDeviceDetailsBinding includeMapDeviceDetails;

  @NonNull
  public final Title2Binding includeTitle;

  private ActivityGoogleMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutMapDeviceDetailsBinding includeMapDeviceDetails,
      @NonNull Title2Binding includeTitle) {
    this.rootView = rootView;
    this.includeMapDeviceDetails = includeMapDeviceDetails;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout root that bind casts; parent
    // only shapes the root's layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_google_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_map_device_details;
      View includeMapDeviceDetails = rootView.findViewById(id);
      if (includeMapDeviceDetails == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method directly, before include_title is
      // looked up, and does not pass through the missing-id message below.
      LayoutMapDeviceDetailsBinding binding_includeMapDeviceDetails = LayoutMapDeviceDetailsBinding.bind(includeMapDeviceDetails);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      // Requires rootView to be the RelativeLayout root; another view type throws
      // ClassCastException.
      return new ActivityGoogleMapBinding((RelativeLayout) rootView, binding_includeMapDeviceDetails,
          binding_includeTitle);
    }
    // For example, this gives "com.teldatro.server:id/include_title" when only the title include is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
