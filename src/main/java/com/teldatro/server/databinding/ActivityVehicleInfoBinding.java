/*
 * Holds typed references to the views of the activity_vehicle_info layout. inflate builds the view
 * tree and passes its root to bind, which looks up each required child by id and hands them all to
 * the private constructor. Every field is set exactly once, there, so a returned binding has all
 * fifteen references filled; otherwise bind throws instead of returning. Callers either inflate
 * fresh views or bind an existing root, and getRoot hands back the root LinearLayout for use as
 * content.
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

public final class ActivityVehicleInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reachable only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for an included sub-layout rather than a bare view, so that layout's own children are
   * reached through this object.
   */
  @NonNull
  public final Title2Binding includeTitle;

  @NonNull
  public final LinearLayout layoutVehicleLicense;

  @NonNull
  public final TextView tvAffiliatedCompany;

  @NonNull
  public final TextView tvApprovedLoad;

  @NonNull
  public final TextView tvDeviceNo;

  @NonNull
  public final TextView tvInstallDate;

  @NonNull
  public final TextView tvNumberOfAuthorizedPassengers;

  @NonNull
  public final TextView tvServiceExpiration;

  @NonNull
  public final TextView tvServiceStart;

  @NonNull
  public final TextView tvSimCard;

  @NonNull
  public final TextView tvVehicleLicense;

  @NonNull
  public final TextView tvVehicleLicenseColor;

  @NonNull
  public final TextView tvVehicleStatus;

  @NonNull
  public final TextView tvVehicleType;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityVehicleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Title2Binding includeTitle, @NonNull LinearLayout layoutVehicleLicense,
      @NonNull TextView tvAffiliatedCompany, @NonNull TextView tvApprovedLoad,
      @NonNull TextView tvDeviceNo, @NonNull TextView tvInstallDate,
      @NonNull TextView tvNumberOfAuthorizedPassengers, @NonNull TextView tvServiceExpiration,
      @NonNull TextView tvServiceStart, @NonNull TextView tvSimCard,
      @NonNull TextView tvVehicleLicense, @NonNull TextView tvVehicleLicenseColor,
      @NonNull TextView tvVehicleStatus, @NonNull TextView tvVehicleType) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.layoutVehicleLicense = layoutVehicleLicense;
    this.tvAffiliatedCompany = tvAffiliatedCompany;
    this.tvApprovedLoad = tvApprovedLoad;
    this.tvDeviceNo = tvDeviceNo;
    this.tvInstallDate = tvInstallDate;
    this.tvNumberOfAuthorizedPassengers = tvNumberOfAuthorizedPassengers;
    this.tvServiceExpiration = tvServiceExpiration;
    this.tvServiceStart = tvServiceStart;
    this.tvSimCard = tvSimCard;
    this.tvVehicleLicense = tvVehicleLicense;
    this.tvVehicleLicenseColor = tvVehicleLicenseColor;
    this.tvVehicleStatus = tvVehicleStatus;
    this.tvVehicleType = tvVehicleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment, so the root's layout
   * attributes are not resolved against any container.
   */
  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent is only used to build layout params and
    // the root view, not the parent, comes back for binding.
    View root = inflater.inflate(R.layout.activity_vehicle_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the single-argument overload
      // always passes false.
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated views and existing views go through the
    // same lookups.
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is set before each one, so when several views are
      // absent only the first missing one in this order is reported.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is bound through Title2Binding before any later id is checked.
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      id = R.id.layout_vehicle_license;
      LinearLayout layoutVehicleLicense = rootView.findViewById(id);
      if (layoutVehicleLicense == null) {
        break missingId;
      }

      id = R.id.tv_affiliated_company;
      TextView tvAffiliatedCompany = rootView.findViewById(id);
      if (tvAffiliatedCompany == null) {
        break missingId;
      }

      id = R.id.tv_approved_load;
      TextView tvApprovedLoad = rootView.findViewById(id);
      if (tvApprovedLoad == null) {
        break missingId;
      }

      id = R.id.tv_device_no;
      TextView tvDeviceNo = rootView.findViewById(id);
      if (tvDeviceNo == null) {
        break missingId;
      }

      id = R.id.tv_install_date;
      TextView tvInstallDate = rootView.findViewById(id);
      if (tvInstallDate == null) {
        break missingId;
      }

      id = R.id.tv_number_of_authorized_passengers;
      TextView tvNumberOfAuthorizedPassengers = rootView.findViewById(id);
      if (tvNumberOfAuthorizedPassengers == null) {
        break missingId;
      }

      id = R.id.tv_service_expiration;
      TextView tvServiceExpiration = rootView.findViewById(id);
      if (tvServiceExpiration == null) {
        break missingId;
      }

      id = R.id.tv_service_start;
      TextView tvServiceStart = rootView.findViewById(id);
      if (tvServiceStart == null) {
        break missingId;
      }

      id = R.id.tv_sim_card;
      TextView tvSimCard = rootView.findViewById(id);
      if (tvSimCard == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_license;
      TextView tvVehicleLicense = rootView.findViewById(id);
      if (tvVehicleLicense == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_license_color;
      TextView tvVehicleLicenseColor = rootView.findViewById(id);
      if (tvVehicleLicenseColor == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_status;
      TextView tvVehicleStatus = rootView.findViewById(id);
      if (tvVehicleStatus == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type;
      TextView tvVehicleType = rootView.findViewById(id);
      if (tvVehicleType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ActivityVehicleInfoBinding((LinearLayout) rootView, binding_includeTitle,
          layoutVehicleLicense, tvAffiliatedCompany, tvApprovedLoad, tvDeviceNo, tvInstallDate,
          tvNumberOfAuthorizedPassengers, tvServiceExpiration, tvServiceStart, tvSimCard,
          tvVehicleLicense, tvVehicleLicenseColor, tvVehicleStatus, tvVehicleType);
    }
    // Reached only by a break. getResourceName turns the numeric id into a package:type/entry
    // name, so a missing tv_sim_card is reported as package:id/tv_sim_card.
    String missingId = rootView.getResources().getResourceName(id);
    // A view bind could not find surfaces as a NullPointerException whose message names the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
