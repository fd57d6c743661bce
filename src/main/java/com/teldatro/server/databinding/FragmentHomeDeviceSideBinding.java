/*
 * Binds the views of the fragment_home_device_side layout, whose root is a ScrollView, to typed
 * public fields so callers can fill in device status without repeated lookups. Callers either call
 * inflate, which builds the layout and hands its root to bind, or call bind directly on a root
 * that is already inflated. bind looks up each child id in a fixed order, and the first id that
 * finds nothing stops the whole binding with a NullPointerException that names that id. The
 * private constructor is called only from bind after all lookups succeed, so no instance exists
 * with a null field. All references are final and set once.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

/**
 * Holds two LinearLayouts, four ProgressBars and 32 TextViews from one inflated layout, plus its
 * root. Instances come only from bind, because the constructor is private.
 */
public final class FragmentHomeDeviceSideBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and handed out through getRoot. bind casts the given
   * view to ScrollView, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Callers read these public final references directly, and nothing in this class changes them
   * after construction.
   */
  @NonNull
  public final LinearLayout layoutCastScreen;

  @NonNull
  public final LinearLayout layoutLocalVideo;

  @NonNull
  public final ProgressBar proDisk1;

  @NonNull
  public final ProgressBar proDisk2;

  @NonNull
  public final ProgressBar proDisk3;

  @NonNull
  public final ProgressBar proDisk4;

  @NonNull
  public final TextView tvAcc;

  @NonNull
  public final TextView tvConnectedPlatformName;

  @NonNull
  public final TextView tvDeviceVersionNumber;

  @NonNull
  public final TextView tvDialingIccid;

  @NonNull
  public final TextView tvDialingImei;

  @NonNull
  public final TextView tvDialingIp;

  @NonNull
  public final TextView tvDialingStatus;

  @NonNull
  public final TextView tvDisk1;

  @NonNull
  public final TextView tvDisk2;

  @NonNull
  public final TextView tvDisk3;

  @NonNull
  public final TextView tvDisk4;

  @NonNull
  public final TextView tvDiskSpace;

  @NonNull
  public final TextView tvHardDriveLock;

  @NonNull
  public final TextView tvIo;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvLicenseNumber;

  @NonNull
  public final TextView tvLocationStatus;

  @NonNull
  public final TextView tvModelType4g;

  @NonNull
  public final TextView tvNetType;

  @NonNull
  public final TextView tvNetType4g;

  @NonNull
  public final TextView tvPilot;

  @NonNull
  public final TextView tvPulses;

  @NonNull
  public final TextView tvSimSignal;

  @NonNull
  public final TextView tvSimStatus;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSystemVoltage;

  @NonNull
  public final TextView tvTotalNumberOfTrips;

  @NonNull
  public final TextView tvWifiIp;

  @NonNull
  public final TextView tvWifiModel;

  @NonNull
  public final TextView tvWifiSignal;

  @NonNull
  public final TextView tvWifiSsid;

  /**
   * Name used as it stands; it is filled from R.id.tv_x_y_z, which is the last lookup in bind.
   */
  @NonNull
  public final TextView tvXYZ;

  /**
   * Reached only from bind after every lookup returned a view, so each argument is non-null. The
   * parameter order must match the argument order at the single call in bind: most parameters
   * share the TextView type, so a swap would still compile but put views in the wrong fields.
   */
  private FragmentHomeDeviceSideBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutCastScreen, @NonNull LinearLayout layoutLocalVideo,
      @NonNull ProgressBar proDisk1, @NonNull ProgressBar proDisk2, @NonNull ProgressBar proDisk3,
      @NonNull ProgressBar proDisk4, @NonNull TextView tvAcc,
      @NonNull TextView tvConnectedPlatformName, @NonNull TextView tvDeviceVersionNumber,
      @NonNull TextView tvDialingIccid, @NonNull TextView tvDialingImei,
      @NonNull TextView tvDialingIp, @NonNull TextView tvDialingStatus, @NonNull TextView tvDisk1,
      @NonNull TextView tvDisk2, @NonNull TextView tvDisk3, @NonNull TextView tvDisk4,
      @NonNull TextView tvDiskSpace, @NonNull TextView tvHardDriveLock, @NonNull TextView tvIo,
      @NonNull TextView tvIp, @NonNull TextView tvLicenseNumber, @NonNull TextView tvLocationStatus,
      @NonNull TextView tvModelType4g, @NonNull TextView tvNetType,
      @NonNull TextView tvNetType4g, @NonNull TextView tvPilot, @NonNull TextView tvPulses,
      @NonNull TextView tvSimSignal, @NonNull TextView tvSimStatus, @NonNull TextView tvSpeed,
      @NonNull TextView tvSystemVoltage, @NonNull TextView tvTotalNumberOfTrips,
      @NonNull TextView tvWifiIp, @NonNull TextView tvWifiModel, @NonNull TextView tvWifiSignal,
      @NonNull TextView tvWifiSsid, @NonNull TextView tvXYZ) {
    // Plain field copies; no views are created, moved or reparented here.
    this.rootView = rootView;
    this.layoutCastScreen = layoutCastScreen;
    this.layoutLocalVideo = layoutLocalVideo;
    this.proDisk1 = proDisk1;
    this.proDisk2 = proDisk2;
    this.proDisk3 = proDisk3;
    this.proDisk4 = proDisk4;
    this.tvAcc = tvAcc;
    this.tvConnectedPlatformName = tvConnectedPlatformName;
    this.tvDeviceVersionNumber = tvDeviceVersionNumber;
    this.tvDialingIccid = tvDialingIccid;
    this.tvDialingImei = tvDialingImei;
    this.tvDialingIp = tvDialingIp;
    this.tvDialingStatus = tvDialingStatus;
    this.tvDisk1 = tvDisk1;
    this.tvDisk2 = tvDisk2;
    this.tvDisk3 = tvDisk3;
    this.tvDisk4 = tvDisk4;
    this.tvDiskSpace = tvDiskSpace;
    this.tvHardDriveLock = tvHardDriveLock;
    this.tvIo = tvIo;
    this.tvIp = tvIp;
    this.tvLicenseNumber = tvLicenseNumber;
    this.tvLocationStatus = tvLocationStatus;
    this.tvModelType4g = tvModelType4g;
    this.tvNetType = tvNetType;
    this.tvNetType4g = tvNetType4g;
    this.tvPilot = tvPilot;
    this.tvPulses = tvPulses;
    this.tvSimSignal = tvSimSignal;
    this.tvSimStatus = tvSimStatus;
    this.tvSpeed = tvSpeed;
    this.tvSystemVoltage = tvSystemVoltage;
    this.tvTotalNumberOfTrips = tvTotalNumberOfTrips;
    this.tvWifiIp = tvWifiIp;
    this.tvWifiModel = tvWifiModel;
    this.tvWifiSignal = tvWifiSignal;
    this.tvWifiSsid = tvWifiSsid;
    this.tvXYZ = tvXYZ;
  }

  /**
   * Returns the same ScrollView object that bind received, not a copy, so it is the view to place
   * on screen.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout attributes of the root are not turned into layout
   * params and the root is left unattached; same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentHomeDeviceSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static FragmentHomeDeviceSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false so the inflater can build layout params for the root
    // from the parent's type while leaving attachment to the step below. With false, the inflater
    // returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_home_device_side, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's top view in both cases, so
      // bind always receives the ScrollView and not the parent.
      parent.addView(root);
    }
    // A layout change that drops or renames any of the ids surfaces here on the first inflation,
    // as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ScrollView containing all the ids below. findViewById
   * searches the whole subtree under rootView, not only its direct children.
   */
  @NonNull
  public static FragmentHomeDeviceSideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for failures: each null check breaks out with id still
    // holding the id that failed, and only a full pass reaches the return inside the block.
    missingId: {
      // Lookups run in the same order as the fields, so when several ids are missing, only the
      // first one in this order is reported.
      id = R.id.layout_cast_screen;
      // findViewById is generic, so the assignment fixes the expected type; a view with this id
      // but of another class fails with a ClassCastException rather than the missing-view message.
      LinearLayout layoutCastScreen = rootView.findViewById(id);
      if (layoutCastScreen == null) {
        break missingId;
      }

      id = R.id.layout_local_video;
      LinearLayout layoutLocalVideo = rootView.findViewById(id);
      if (layoutLocalVideo == null) {
        break missingId;
      }

      id = R.id.pro_disk_1;
      ProgressBar proDisk1 = rootView.findViewById(id);
      if (proDisk1 == null) {
        break missingId;
      }

      id = R.id.pro_disk_2;
      ProgressBar proDisk2 = rootView.findViewById(id);
      if (proDisk2 == null) {
        break missingId;
      }

      id = R.id.pro_disk_3;
      ProgressBar proDisk3 = rootView.findViewById(id);
      if (proDisk3 == null) {
        break missingId;
      }

      id = R.id.pro_disk_4;
      ProgressBar proDisk4 = rootView.findViewById(id);
      if (proDisk4 == null) {
        break missingId;
      }

      id = R.id.tv_acc;
      TextView tvAcc = rootView.findViewById(id);
      if (tvAcc == null) {
        break missingId;
      }

      id = R.id.tv_connected_platform_name;
      TextView tvConnectedPlatformName = rootView.findViewById(id);
      if (tvConnectedPlatformName == null) {
        break missingId;
      }

      id = R.id.tv_device_version_number;
      TextView tvDeviceVersionNumber = rootView.findViewById(id);
      if (tvDeviceVersionNumber == null) {
        break missingId;
      }

      id = R.id.tv_dialing_iccid;
      TextView tvDialingIccid = rootView.findViewById(id);
      if (tvDialingIccid == null) {
        break missingId;
      }

      id = R.id.tv_dialing_imei;
      TextView tvDialingImei = rootView.findViewById(id);
      if (tvDialingImei == null) {
        break missingId;
      }

      id = R.id.tv_dialing_ip;
      TextView tvDialingIp = rootView.findViewById(id);
      if (tvDialingIp == null) {
        break missingId;
      }

      id = R.id.tv_dialing_status;
      TextView tvDialingStatus = rootView.findViewById(id);
      if (tvDialingStatus == null) {
        break missingId;
      }

      id = R.id.tv_disk_1;
      TextView tvDisk1 = rootView.findViewById(id);
      if (tvDisk1 == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_disk_2 but has every id before it, the checks through
      // tv_disk_1 pass, id becomes R.id.tv_disk_2, this lookup returns null, and the break skips
      // all later lookups.
      id = R.id.tv_disk_2;
      TextView tvDisk2 = rootView.findViewById(id);
      if (tvDisk2 == null) {
        break missingId;
      }

      id = R.id.tv_disk_3;
      TextView tvDisk3 = rootView.findViewById(id);
      if (tvDisk3 == null) {
        break missingId;
      }

      id = R.id.tv_disk_4;
      TextView tvDisk4 = rootView.findViewById(id);
      if (tvDisk4 == null) {
        break missingId;
      }

      id = R.id.tv_disk_space;
      TextView tvDiskSpace = rootView.findViewById(id);
      if (tvDiskSpace == null) {
        break missingId;
      }

      id = R.id.tv_hard_drive_lock;
      TextView tvHardDriveLock = rootView.findViewById(id);
      if (tvHardDriveLock == null) {
        break missingId;
      }

      id = R.id.tv_io;
      TextView tvIo = rootView.findViewById(id);
      if (tvIo == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = rootView.findViewById(id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_license_number;
      TextView tvLicenseNumber = rootView.findViewById(id);
      if (tvLicenseNumber == null) {
        break missingId;
      }

      id = R.id.tv_location_status;
      TextView tvLocationStatus = rootView.findViewById(id);
      if (tvLocationStatus == null) {
        break missingId;
      }

      id = R.id.tv_model_type_4g;
      TextView tvModelType4g = rootView.findViewById(id);
      if (tvModelType4g == null) {
        break missingId;
      }

      id = R.id.tv_net_type;
      TextView tvNetType = rootView.findViewById(id);
      if (tvNetType == null) {
        break missingId;
      }

      id = R.id.tv_net_type_4g;
      TextView tvNetType4g = rootView.findViewById(id);
      if (tvNetType4g == null) {
        break missingId;
      }

      id = R.id.tv_pilot;
      TextView tvPilot = rootView.findViewById(id);
      if (tvPilot == null) {
        break missingId;
      }

      id = R.id.tv_pulses;
      TextView tvPulses = rootView.findViewById(id);
      if (tvPulses == null) {
        break missingId;
      }

      id = R.id.tv_sim_signal;
      TextView tvSimSignal = rootView.findViewById(id);
      if (tvSimSignal == null) {
        break missingId;
      }

      id = R.id.tv_sim_status;
      TextView tvSimStatus = rootView.findViewById(id);
      if (tvSimStatus == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_system_voltage;
      TextView tvSystemVoltage = rootView.findViewById(id);
      if (tvSystemVoltage == null) {
        break missingId;
      }

      id = R.id.tv_total_number_of_trips;
      TextView tvTotalNumberOfTrips = rootView.findViewById(id);
      if (tvTotalNumberOfTrips == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ip;
      TextView tvWifiIp = rootView.findViewById(id);
      if (tvWifiIp == null) {
        break missingId;
      }

      id = R.id.tv_wifi_model;
      TextView tvWifiModel = rootView.findViewById(id);
      if (tvWifiModel == null) {
        break missingId;
      }

      id = R.id.tv_wifi_signal;
      TextView tvWifiSignal = rootView.findViewById(id);
      if (tvWifiSignal == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ssid;
      TextView tvWifiSsid = rootView.findViewById(id);
      if (tvWifiSsid == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local holds a non-null view and the constructor can be
      // called.
      id = R.id.tv_x_y_z;
      TextView tvXYZ = rootView.findViewById(id);
      if (tvXYZ == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because it is the top view of the layout and is
      // not searched for by a child id.
      return new FragmentHomeDeviceSideBinding((ScrollView) rootView, layoutCastScreen,
          layoutLocalVideo, proDisk1, proDisk2, proDisk3, proDisk4, tvAcc, tvConnectedPlatformName,
          tvDeviceVersionNumber, tvDialingIccid, tvDialingImei, tvDialingIp, tvDialingStatus,
          tvDisk1, tvDisk2, tvDisk3, tvDisk4, tvDiskSpace, tvHardDriveLock, tvIo, tvIp,
          tvLicenseNumber, tvLocationStatus, tvModelType4g, tvNetType, tvNetType4g, tvPilot,
          tvPulses, tvSimSignal, tvSimStatus, tvSpeed, tvSystemVoltage, tvTotalNumberOfTrips,
          tvWifiIp, tvWifiModel, tvWifiSignal, tvWifiSsid, tvXYZ);
    }
    // Turns the numeric id into its package:type/entry resource name, so the tv_disk_2 example
    // gives a message ending in id/tv_disk_2 instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the non-null return that inflate and bind
    // declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
