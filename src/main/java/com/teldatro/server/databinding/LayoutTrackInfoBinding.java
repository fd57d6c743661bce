/*
 * Binds the layout_track_info layout, whose root LinearLayout also serves as layoutTrackGpsInfo,
 * to seven TextViews for end, start and track location, mileage, speed, status and time. inflate
 * inflates the layout and passes the root to bind. bind looks up each TextView by id and either
 * returns a fully set binding or throws, naming the first missing id.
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

public final class LayoutTrackInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind sets both from the one root view, so changes made through either
   * reach the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutTrackGpsInfo;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvTrackLocation;

  @NonNull
  public final TextView tvTrackMile;

  @NonNull
  public final TextView tvTrackSpeed;

  @NonNull
  public final TextView tvTrackStatus;

  @NonNull
  public final TextView tvTrackTime;

  private LayoutTrackInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTrackGpsInfo, @NonNull TextView tvEndLocation,
      @NonNull TextView tvStartLocation, @NonNull TextView tvTrackLocation,
      @NonNull TextView tvTrackMile, @NonNull TextView tvTrackSpeed, @NonNull TextView tvTrackStatus,
      @NonNull TextView tvTrackTime) {
    this.rootView = rootView;
    this.layoutTrackGpsInfo = layoutTrackGpsInfo;
    this.tvEndLocation = tvEndLocation;
    this.tvStartLocation = tvStartLocation;
    this.tvTrackLocation = tvTrackLocation;
    this.tvTrackMile = tvTrackMile;
    this.tvTrackSpeed = tvTrackSpeed;
    this.tvTrackStatus = tvTrackStatus;
    this.tvTrackTime = tvTrackTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since otherwise parent.addView throws
   * NullPointerException. Inflating with attachToRoot false and adding the root afterwards keeps
   * the inflated root as bind's argument.
   */
  @NonNull
  public static LayoutTrackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_track_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrackInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The root itself is the GPS info container, so this cast comes before any lookup, and a
      // root that is not a LinearLayout fails with ClassCastException before any id is checked.
      LinearLayout layoutTrackGpsInfo = (LinearLayout) rootView;

      // Example: with tv_end_location and tv_start_location present but tv_track_location absent,
      // the third check breaks with id set to R.id.tv_track_location, and the exception names that
      // resource.
      id = R.id.tv_end_location;
      TextView tvEndLocation = rootView.findViewById(id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tv_start_location;
      TextView tvStartLocation = rootView.findViewById(id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tv_track_location;
      TextView tvTrackLocation = rootView.findViewById(id);
      if (tvTrackLocation == null) {
        break missingId;
      }

      id = R.id.tv_track_mile;
      TextView tvTrackMile = rootView.findViewById(id);
      if (tvTrackMile == null) {
        break missingId;
      }

      id = R.id.tv_track_speed;
      TextView tvTrackSpeed = rootView.findViewById(id);
      if (tvTrackSpeed == null) {
        break missingId;
      }

      id = R.id.tv_track_status;
      TextView tvTrackStatus = rootView.findViewById(id);
      if (tvTrackStatus == null) {
        break missingId;
      }

      id = R.id.tv_track_time;
      TextView tvTrackTime = rootView.findViewById(id);
      if (tvTrackTime == null) {
        break missingId;
      }

      return new LayoutTrackInfoBinding((LinearLayout) rootView, layoutTrackGpsInfo, tvEndLocation,
          tvStartLocation, tvTrackLocation, tvTrackMile, tvTrackSpeed, tvTrackStatus, tvTrackTime);
    }
    // Reached only by a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
