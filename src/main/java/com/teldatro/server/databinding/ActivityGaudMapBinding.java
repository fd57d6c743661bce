/*
 * Binds R.layout.activity_gaud_map: a RelativeLayout root holding a section bound by
 * LayoutMapDeviceDetailsBinding, an included title section bound by Title2Binding, and a MapView
 * from the com.amap.api.maps package. bind resolves the two include ids first and passes each
 * found view to the nested binding's own bind. It then looks up the map, and builds the object
 * only when all three lookups succeed.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.teldatro.server.R;

public final class ActivityGaudMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutMapDeviceDetailsBinding includeMapDeviceDetails;

  @NonNull
  public final Title2Binding includeTitle;

  /**
   * Typed as the com.amap.api.maps MapView; the cast in bind fails if the layout puts another view
   * type under map_gaud_details.
   */
  @NonNull
  public final MapView mapGaudDetails;

  private ActivityGaudMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutMapDeviceDetailsBinding includeMapDeviceDetails,
      @NonNull Title2Binding includeTitle, @NonNull MapView mapGaudDetails) {
    this.rootView = rootView;
    this.includeMapDeviceDetails = includeMapDeviceDetails;
    this.includeTitle = includeTitle;
    this.mapGaudDetails = mapGaudDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGaudMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGaudMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gaud_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGaudMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_map_device_details;
      View includeMapDeviceDetails = rootView.findViewById(id);
      if (includeMapDeviceDetails == null) {
        break missingId;
      }
      // Bound before the title lookup runs, so an exception from this nested bind ends the method
      // before include_title is checked and bypasses the missing-id message.
      LayoutMapDeviceDetailsBinding binding_includeMapDeviceDetails = LayoutMapDeviceDetailsBinding.bind(includeMapDeviceDetails);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      id = R.id.map_gaud_details;
      MapView mapGaudDetails = (MapView) rootView.findViewById(id);
      if (mapGaudDetails == null) {
        break missingId;
      }

      return new ActivityGaudMapBinding((RelativeLayout) rootView, binding_includeMapDeviceDetails,
          binding_includeTitle, mapGaudDetails);
    }
    // Reached only through a break, with id holding whichever of include_map_device_details,
    // include_title or map_gaud_details failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
