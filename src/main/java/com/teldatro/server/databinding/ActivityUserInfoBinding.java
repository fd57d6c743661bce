/*
 * Gives typed access to the views of the user info screen. bind finds each required view under a
 * LinearLayout root by id, binds the included title layout through its own binding class, and
 * stores the results in final fields through the private constructor. The inflate overloads
 * inflate R.layout.activity_user_info and go through bind. The first id not found ends the lookups
 * and raises a NullPointerException that names it.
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

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding: the title layout's views are reached through this object's fields, not
   * looked up here.
   */
  @NonNull
  public final Title2Binding includeTitle;

  @NonNull
  public final LinearLayout layoutChangePassword;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvExpirationOfAuthorization;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvUserPermissions;

  @NonNull
  public final TextView tvUsername;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Title2Binding includeTitle, @NonNull LinearLayout layoutChangePassword,
      @NonNull TextView tvCompany, @NonNull TextView tvExpirationOfAuthorization,
      @NonNull TextView tvLogout, @NonNull TextView tvPhone, @NonNull TextView tvRealName,
      @NonNull TextView tvUserPermissions, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.layoutChangePassword = layoutChangePassword;
    this.tvCompany = tvCompany;
    this.tvExpirationOfAuthorization = tvExpirationOfAuthorization;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
    this.tvRealName = tvRealName;
    this.tvUserPermissions = tvUserPermissions;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned View is the layout's own root. When
    // attachToParent is true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so if tv_phone is absent while every earlier id resolves, the
   * break leaves id at R.id.tv_phone and the message ends in id/tv_phone.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Title2Binding.bind runs here, before layout_change_password is looked up, so any failure
      // inside it surfaces first.
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      id = R.id.layout_change_password;
      LinearLayout layoutChangePassword = rootView.findViewById(id);
      if (layoutChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_expiration_of_authorization;
      // The generic findViewById result is cast on assignment, so an element with this id that is
      // not a TextView throws ClassCastException rather than hitting the null check.
      TextView tvExpirationOfAuthorization = rootView.findViewById(id);
      if (tvExpirationOfAuthorization == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_user_permissions;
      TextView tvUserPermissions = rootView.findViewById(id);
      if (tvUserPermissions == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout. Arguments follow the
      // constructor's parameter order, and several of them share the TextView type.
      return new ActivityUserInfoBinding((LinearLayout) rootView, binding_includeTitle,
          layoutChangePassword, tvCompany, tvExpirationOfAuthorization, tvLogout, tvPhone,
          tvRealName, tvUserPermissions, tvUsername);
    }
    // Runs only after a break. The id's full resource name makes the failing view identifiable in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
