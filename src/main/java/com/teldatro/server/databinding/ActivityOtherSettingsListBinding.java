/*
 * Binds the activity_other_settings_list layout: a LinearLayout root with seven labelled
 * containers, a MaxHeightRecyclerView, five text views with an ntrip prefix and eight numbered
 * platform-name text views. Callers get an instance from inflate, which inflates and then calls
 * bind, or from bind on an existing root. bind looks up all twenty-one children in declaration
 * order. It either passes them to the private constructor or stops at the first missing one. In
 * that case it throws NullPointerException with that id's resource name, so a returned binding has
 * every field set.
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
import com.teldatro.server.view.MaxHeightRecyclerView;

/**
 * Fields, constructor parameters, assignments and lookups share one order. Adding or removing a
 * view means changing all four together.
 */
public final class ActivityOtherSettingsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven container rows are ordered alphabetically by id rather than by on-screen position.
   * That order is also the order in which missing containers are detected.
   */
  @NonNull
  public final LinearLayout layoutIp;

  @NonNull
  public final LinearLayout layoutMountPoint;

  @NonNull
  public final LinearLayout layoutNtrip;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutPlatform;

  @NonNull
  public final LinearLayout layoutPort;

  @NonNull
  public final LinearLayout layoutUsername;

  /**
   * The list view is the app's own MaxHeightRecyclerView type. The lookup therefore matches only
   * if the layout declares that class under rv_other_setting_list.
   */
  @NonNull
  public final MaxHeightRecyclerView rvOtherSettingList;

  /**
   * Five text views whose names pair with the ip, mount point, password, port and username
   * containers above.
   */
  @NonNull
  public final TextView tvNtripIp;

  @NonNull
  public final TextView tvNtripMountPoint;

  @NonNull
  public final TextView tvNtripPassword;

  @NonNull
  public final TextView tvNtripPort;

  @NonNull
  public final TextView tvNtripUsername;

  /**
   * Eight platform-name text views numbered 1 to 8. Each field's number matches the trailing
   * number of its id.
   */
  @NonNull
  public final TextView tvPlatformName1;

  @NonNull
  public final TextView tvPlatformName2;

  @NonNull
  public final TextView tvPlatformName3;

  @NonNull
  public final TextView tvPlatformName4;

  @NonNull
  public final TextView tvPlatformName5;

  @NonNull
  public final TextView tvPlatformName6;

  @NonNull
  public final TextView tvPlatformName7;

  @NonNull
  public final TextView tvPlatformName8;

  /**
   * Private and called only from bind, after every argument has been checked for null. Many
   * parameters share a type, so a swapped argument would compile silently.
   */
  private ActivityOtherSettingsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutIp, @NonNull LinearLayout layoutMountPoint,
      @NonNull LinearLayout layoutNtrip, @NonNull LinearLayout layoutPassword,
      @NonNull LinearLayout layoutPlatform, @NonNull LinearLayout layoutPort,
      @NonNull LinearLayout layoutUsername, @NonNull MaxHeightRecyclerView rvOtherSettingList,
      @NonNull TextView tvNtripIp, @NonNull TextView tvNtripMountPoint,
      @NonNull TextView tvNtripPassword, @NonNull TextView tvNtripPort,
      @NonNull TextView tvNtripUsername, @NonNull TextView tvPlatformName1,
      @NonNull TextView tvPlatformName2, @NonNull TextView tvPlatformName3,
      @NonNull TextView tvPlatformName4, @NonNull TextView tvPlatformName5,
      @NonNull TextView tvPlatformName6, @NonNull TextView tvPlatformName7,
      @NonNull TextView tvPlatformName8) {
    this.rootView = rootView;
    this.layoutIp = layoutIp;
    this.layoutMountPoint = layoutMountPoint;
    this.layoutNtrip = layoutNtrip;
    this.layoutPassword = layoutPassword;
    this.layoutPlatform = layoutPlatform;
    this.layoutPort = layoutPort;
    this.layoutUsername = layoutUsername;
    this.rvOtherSettingList = rvOtherSettingList;
    this.tvNtripIp = tvNtripIp;
    this.tvNtripMountPoint = tvNtripMountPoint;
    this.tvNtripPassword = tvNtripPassword;
    this.tvNtripPort = tvNtripPort;
    this.tvNtripUsername = tvNtripUsername;
    this.tvPlatformName1 = tvPlatformName1;
    this.tvPlatformName2 = tvPlatformName2;
    this.tvPlatformName3 = tvPlatformName3;
    this.tvPlatformName4 = tvPlatformName4;
    this.tvPlatformName5 = tvPlatformName5;
    this.tvPlatformName6 = tvPlatformName6;
    this.tvPlatformName7 = tvPlatformName7;
    this.tvPlatformName8 = tvPlatformName8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ActivityOtherSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params without attaching. With
    // attachToParent true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.activity_other_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherSettingsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each search. When any check breaks out, id names the failed view, and
    // the code after the block turns it into a resource name.
    missingId: {
      id = R.id.layout_ip;
      LinearLayout layoutIp = rootView.findViewById(id);
      if (layoutIp == null) {
        break missingId;
      }

      id = R.id.layout_mount_point;
      LinearLayout layoutMountPoint = rootView.findViewById(id);
      if (layoutMountPoint == null) {
        break missingId;
      }

      id = R.id.layout_ntrip;
      LinearLayout layoutNtrip = rootView.findViewById(id);
      if (layoutNtrip == null) {
        break missingId;
      }

      id = R.id.layout_password;
      LinearLayout layoutPassword = rootView.findViewById(id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_platform;
      LinearLayout layoutPlatform = rootView.findViewById(id);
      if (layoutPlatform == null) {
        break missingId;
      }

      id = R.id.layout_port;
      LinearLayout layoutPort = rootView.findViewById(id);
      if (layoutPort == null) {
        break missingId;
      }

      id = R.id.layout_username;
      LinearLayout layoutUsername = rootView.findViewById(id);
      if (layoutUsername == null) {
        break missingId;
      }

      // The lookup sits between the containers and the text views. A missing list is therefore
      // reported only after all seven containers have been found.
      id = R.id.rv_other_setting_list;
      MaxHeightRecyclerView rvOtherSettingList = rootView.findViewById(id);
      if (rvOtherSettingList == null) {
        break missingId;
      }

      id = R.id.tv_ntrip_ip;
      TextView tvNtripIp = rootView.findViewById(id);
      if (tvNtripIp == null) {
        break missingId;
      }

      id = R.id.tv_ntrip_mount_point;
      TextView tvNtripMountPoint = rootView.findViewById(id);
      if (tvNtripMountPoint == null) {
        break missingId;
      }

      id = R.id.tv_ntrip_password;
      TextView tvNtripPassword = rootView.findViewById(id);
      if (tvNtripPassword == null) {
        break missingId;
      }

      id = R.id.tv_ntrip_port;
      TextView tvNtripPort = rootView.findViewById(id);
      if (tvNtripPort == null) {
        break missingId;
      }

      id = R.id.tv_ntrip_username;
      TextView tvNtripUsername = rootView.findViewById(id);
      if (tvNtripUsername == null) {
        break missingId;
      }

      // The platform names are checked in numeric order. For example, if tv_platform_name_5 and
      // tv_platform_name_7 are both missing, only tv_platform_name_5 is reported.
      id = R.id.tv_platform_name_1;
      TextView tvPlatformName1 = rootView.findViewById(id);
      if (tvPlatformName1 == null) {
        break missingId;
      }

      id = R.id.tv_platform_name_2;
      TextView tvPlatformName2 = rootView.findViewById(id);
      if (tvPlatformName2 == null) {
        break missingId;
      }

      id = R.id.tv_platform_name_3;
      TextView tvPlatformName3 = rootView.findViewById(id);
      if (tvPlatformName3 == null) {
        break missingId;
      }

      id = R.id.tv_platform_name_4;
      TextView tvPlatformName4 = rootView.findViewById(id);
      if (tvPlatformName4 == null) {
        break missingId;
      }

      id = R.id.tv_platform_name_5;
      TextView tvPlatformName5 = rootView.findViewById(id);
      if (tvPlatformName5 == null) {
        break missingId;
      }

      id = R.id.tv_platform_name_6;
      TextView tvPlatformName6 = rootView.findViewById(id);
      if (tvPlatformName6 == null) {
        break missingId;
      }

      id = R.id.tv_platform_name_7;
      TextView tvPlatformName7 = rootView.findViewById(id);
      if (tvPlatformName7 == null) {
        break missingId;
      }

      id = R.id.tv_platform_name_8;
      TextView tvPlatformName8 = rootView.findViewById(id);
      if (tvPlatformName8 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Arguments follow the constructor's exact order,
      // which is the field declaration order.
      return new ActivityOtherSettingsListBinding((LinearLayout) rootView, layoutIp,
          layoutMountPoint, layoutNtrip, layoutPassword, layoutPlatform, layoutPort,
          layoutUsername, rvOtherSettingList, tvNtripIp, tvNtripMountPoint, tvNtripPassword,
          tvNtripPort, tvNtripUsername, tvPlatformName1, tvPlatformName2, tvPlatformName3,
          tvPlatformName4, tvPlatformName5, tvPlatformName6, tvPlatformName7, tvPlatformName8);
    }
    // The id holds the last lookup tried, which is the failed one. Its resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
