/*
 * Binds the activity_system layout, whose ScrollView root holds an included title section, seven
 * LinearLayout rows and seven TextViews. inflate creates the tree and passes its root to bind.
 * bind resolves the include first and wraps it with Title2Binding.bind, then resolves the fourteen
 * remaining ids in order. The instance is built only when every lookup succeeds, and the first
 * missing id is reported by name in a NullPointerException.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivitySystemBinding implements ViewBinding {
  /**
   * Unlike the other root fields, this one is a ScrollView, so getRoot is declared to return
   * ScrollView and bind casts to that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a nested binding object, not a raw view, so callers reach the title's own views through
   * includeTitle rather than through this class.
   */
  @NonNull
  public final Title2Binding includeTitle;

  @NonNull
  public final LinearLayout layoutGpsCorrection;

  @NonNull
  public final LinearLayout layoutLanguageSet;

  @NonNull
  public final LinearLayout layoutMapType;

  @NonNull
  public final LinearLayout layoutSpeedUnit;

  @NonNull
  public final LinearLayout layoutTrackLine;

  @NonNull
  public final LinearLayout layoutVideoQuality;

  @NonNull
  public final LinearLayout layoutVideoWindow;

  @NonNull
  public final TextView tvGpsCorrection;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMapType;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvTrackLine;

  @NonNull
  public final TextView tvVideoQuality;

  @NonNull
  public final TextView tvVideoWindowNum;

  private ActivitySystemBinding(@NonNull ScrollView rootView, @NonNull Title2Binding includeTitle,
      @NonNull LinearLayout layoutGpsCorrection, @NonNull LinearLayout layoutLanguageSet,
      @NonNull LinearLayout layoutMapType, @NonNull LinearLayout layoutSpeedUnit,
      @NonNull LinearLayout layoutTrackLine, @NonNull LinearLayout layoutVideoQuality,
      @NonNull LinearLayout layoutVideoWindow, @NonNull TextView tvGpsCorrection,
      @NonNull TextView tvLanguage, @NonNull TextView tvMapType, @NonNull TextView tvSpeedUnit,
      @NonNull TextView tvTrackLine, @NonNull TextView tvVideoQuality,
      @NonNull TextView tvVideoWindowNum) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.layoutGpsCorrection = layoutGpsCorrection;
    this.layoutLanguageSet = layoutLanguageSet;
    this.layoutMapType = layoutMapType;
    this.layoutSpeedUnit = layoutSpeedUnit;
    this.layoutTrackLine = layoutTrackLine;
    this.layoutVideoQuality = layoutVideoQuality;
    this.layoutVideoWindow = layoutVideoWindow;
    this.tvGpsCorrection = tvGpsCorrection;
    this.tvLanguage = tvLanguage;
    this.tvMapType = tvMapType;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvTrackLine = tvTrackLine;
    this.tvVideoQuality = tvVideoQuality;
    this.tvVideoWindowNum = tvVideoWindowNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the ScrollView root gets no parent-based layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the ScrollView root that bind expects.
    // If attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With an include tag, the id on the include is applied to the included layout's root, so
      // this lookup finds that root under include_title.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built right after the include is found and before any row lookups.
      // Whatever Title2Binding.bind does with that view happens even when a later id turns out to
      // be missing.
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      id = R.id.layout_gps_correction;
      LinearLayout layoutGpsCorrection = rootView.findViewById(id);
      if (layoutGpsCorrection == null) {
        break missingId;
      }

      id = R.id.layout_language_set;
      LinearLayout layoutLanguageSet = rootView.findViewById(id);
      if (layoutLanguageSet == null) {
        break missingId;
      }

      id = R.id.layout_map_type;
      LinearLayout layoutMapType = rootView.findViewById(id);
      if (layoutMapType == null) {
        break missingId;
      }

      id = R.id.layout_speed_unit;
      LinearLayout layoutSpeedUnit = rootView.findViewById(id);
      if (layoutSpeedUnit == null) {
        break missingId;
      }

      id = R.id.layout_track_line;
      LinearLayout layoutTrackLine = rootView.findViewById(id);
      if (layoutTrackLine == null) {
        break missingId;
      }

      id = R.id.layout_video_quality;
      LinearLayout layoutVideoQuality = rootView.findViewById(id);
      if (layoutVideoQuality == null) {
        break missingId;
      }

      id = R.id.layout_video_window;
      LinearLayout layoutVideoWindow = rootView.findViewById(id);
      if (layoutVideoWindow == null) {
        break missingId;
      }

      id = R.id.tv_gps_correction;
      TextView tvGpsCorrection = rootView.findViewById(id);
      if (tvGpsCorrection == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_map_type;
      TextView tvMapType = rootView.findViewById(id);
      if (tvMapType == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      TextView tvSpeedUnit = rootView.findViewById(id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tv_track_line;
      TextView tvTrackLine = rootView.findViewById(id);
      if (tvTrackLine == null) {
        break missingId;
      }

      id = R.id.tv_video_quality;
      TextView tvVideoQuality = rootView.findViewById(id);
      if (tvVideoQuality == null) {
        break missingId;
      }

      id = R.id.tv_video_window_num;
      TextView tvVideoWindowNum = rootView.findViewById(id);
      if (tvVideoWindowNum == null) {
        break missingId;
      }

      // Only the title is passed as a binding; the other fourteen arguments are the views found
      // above. All of them are stored together under the ScrollView-cast root.
      return new ActivitySystemBinding((ScrollView) rootView, binding_includeTitle,
          layoutGpsCorrection, layoutLanguageSet, layoutMapType, layoutSpeedUnit, layoutTrackLine,
          layoutVideoQuality, layoutVideoWindow, tvGpsCorrection, tvLanguage, tvMapType,
          tvSpeedUnit, tvTrackLine, tvVideoQuality, tvVideoWindowNum);
    }
    // id still holds the failed lookup at this point, which may be include_title itself or any of
    // the fourteen later ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
