/*
 * Wraps the map_gaud layout, whose root is a TextureMapView exposed both through getRoot and as
 * mapGaudMonitor. inflate inflates the layout and hands the root to bind, which has no child views
 * to look up.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.teldatro.server.R;

public final class MapGaudBinding implements ViewBinding {
  @NonNull
  private final TextureMapView rootView;

  @NonNull
  public final TextureMapView mapGaudMonitor;

  private MapGaudBinding(@NonNull TextureMapView rootView, @NonNull TextureMapView mapGaudMonitor) {
    this.rootView = rootView;
    this.mapGaudMonitor = mapGaudMonitor;
  }

  @Override
  @NonNull
  public TextureMapView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapGaudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapGaudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_gaud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapGaudBinding bind(@NonNull View rootView) {
    // An explicit null test is the only check, and there is no missing-id path because nothing
    // beyond the root is looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get this same object, and a root of any other type throws ClassCastException
    // here.
    TextureMapView mapGaudMonitor = (TextureMapView) rootView;

    return new MapGaudBinding((TextureMapView) rootView, mapGaudMonitor);
  }
}
