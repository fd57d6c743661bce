/*
 * Holds direct references to the views of the activity_logins layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and hand
 * its root to bind. bind looks up each required view by id in a fixed order, then either returns a
 * fully populated instance or throws a NullPointerException naming the first id it could not find.
 * All references are final, so an instance stays tied to the one tree it was bound to, and binding
 * a new tree means calling inflate or bind again.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind reaches it only after each lookup has returned a view.
 */
public final class ActivityLoginsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, whose return type is narrowed to
   * LinearLayout so callers get that type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AutoCompleteTextView, so the view with id et_ip must be that class or a subclass. Any
   * other type fails with a ClassCastException at the assignment in bind, not with the
   * missing-view error.
   */
  @NonNull
  public final AutoCompleteTextView etIp;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivIpClear;

  @NonNull
  public final ImageView ivPasswordClear;

  @NonNull
  public final ImageView ivPasswordHide;

  @NonNull
  public final ImageView ivTreatyChinese;

  @NonNull
  public final ImageView ivTreatyEnglish;

  @NonNull
  public final ImageView ivUsernameClear;

  @NonNull
  public final LinearLayout layoutChinese;

  /**
   * Unlike the other container fields, this one is a LinearLayoutCompat, so the layout must
   * declare layout_english with that class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat layoutEnglish;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutUsername;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginLanguage;

  @NonNull
  public final TextView tvTreaty1Chinese;

  @NonNull
  public final TextView tvTreaty1English;

  @NonNull
  public final TextView tvTreaty2Chinese;

  @NonNull
  public final TextView tvTreaty2English;

  /**
   * The three view_login fields are plain View, so a view of any type satisfies their lookups.
   */
  @NonNull
  public final View viewLoginIp;

  @NonNull
  public final View viewLoginPassword;

  @NonNull
  public final View viewLoginUsername;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references without
   * checking them, so the non-null guarantee rests entirely on bind.
   */
  private ActivityLoginsBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView etIp,
      @NonNull EditText etPassword, @NonNull EditText etUsername, @NonNull ImageView ivIpClear,
      @NonNull ImageView ivPasswordClear, @NonNull ImageView ivPasswordHide,
      @NonNull ImageView ivTreatyChinese, @NonNull ImageView ivTreatyEnglish,
      @NonNull ImageView ivUsernameClear, @NonNull LinearLayout layoutChinese,
      @NonNull LinearLayoutCompat layoutEnglish, @NonNull LinearLayout layoutPassword,
      @NonNull LinearLayout layoutUsername, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginLanguage, @NonNull TextView tvTreaty1Chinese,
      @NonNull TextView tvTreaty1English, @NonNull TextView tvTreaty2Chinese,
      @NonNull TextView tvTreaty2English, @NonNull View viewLoginIp, @NonNull View viewLoginPassword,
      @NonNull View viewLoginUsername) {
    this.rootView = rootView;
    this.etIp = etIp;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivIpClear = ivIpClear;
    this.ivPasswordClear = ivPasswordClear;
    this.ivPasswordHide = ivPasswordHide;
    this.ivTreatyChinese = ivTreatyChinese;
    this.ivTreatyEnglish = ivTreatyEnglish;
    this.ivUsernameClear = ivUsernameClear;
    this.layoutChinese = layoutChinese;
    this.layoutEnglish = layoutEnglish;
    this.layoutPassword = layoutPassword;
    this.layoutUsername = layoutUsername;
    this.tvLogin = tvLogin;
    this.tvLoginLanguage = tvLoginLanguage;
    this.tvTreaty1Chinese = tvTreaty1Chinese;
    this.tvTreaty1English = tvTreaty1English;
    this.tvTreaty2Chinese = tvTreaty2Chinese;
    this.tvTreaty2English = tvTreaty2English;
    this.viewLoginIp = viewLoginIp;
    this.viewLoginPassword = viewLoginPassword;
    this.viewLoginUsername = viewLoginUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: layout attributes on the root that need a parent's
    // LayoutParams are not applied, and the root is left detached, ready to be set as content or
    // added by hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself, while still letting parent,
    // when given, supply LayoutParams that match its type; attaching is then done once,
    // explicitly, below.
    View root = inflater.inflate(R.layout.activity_logins, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent raises a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_ip;
      // findViewById searches the root and all its descendants, so a view counts as present
      // wherever it sits in the tree, even inside one of the containers bound later.
      AutoCompleteTextView etIp = rootView.findViewById(id);
      if (etIp == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_ip_clear;
      ImageView ivIpClear = rootView.findViewById(id);
      if (ivIpClear == null) {
        break missingId;
      }

      id = R.id.iv_password_clear;
      ImageView ivPasswordClear = rootView.findViewById(id);
      if (ivPasswordClear == null) {
        break missingId;
      }

      id = R.id.iv_password_hide;
      ImageView ivPasswordHide = rootView.findViewById(id);
      if (ivPasswordHide == null) {
        break missingId;
      }

      id = R.id.iv_treaty_chinese;
      ImageView ivTreatyChinese = rootView.findViewById(id);
      if (ivTreatyChinese == null) {
        break missingId;
      }

      id = R.id.iv_treaty_english;
      ImageView ivTreatyEnglish = rootView.findViewById(id);
      if (ivTreatyEnglish == null) {
        break missingId;
      }

      id = R.id.iv_username_clear;
      ImageView ivUsernameClear = rootView.findViewById(id);
      if (ivUsernameClear == null) {
        break missingId;
      }

      id = R.id.layout_chinese;
      LinearLayout layoutChinese = rootView.findViewById(id);
      if (layoutChinese == null) {
        break missingId;
      }

      id = R.id.layout_english;
      LinearLayoutCompat layoutEnglish = rootView.findViewById(id);
      if (layoutEnglish == null) {
        break missingId;
      }

      id = R.id.layout_password;
      LinearLayout layoutPassword = rootView.findViewById(id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_username;
      LinearLayout layoutUsername = rootView.findViewById(id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_language;
      TextView tvLoginLanguage = rootView.findViewById(id);
      if (tvLoginLanguage == null) {
        break missingId;
      }

      id = R.id.tv_treaty_1_chinese;
      TextView tvTreaty1Chinese = rootView.findViewById(id);
      if (tvTreaty1Chinese == null) {
        break missingId;
      }

      id = R.id.tv_treaty_1_english;
      TextView tvTreaty1English = rootView.findViewById(id);
      if (tvTreaty1English == null) {
        break missingId;
      }

      id = R.id.tv_treaty_2_chinese;
      TextView tvTreaty2Chinese = rootView.findViewById(id);
      if (tvTreaty2Chinese == null) {
        break missingId;
      }

      id = R.id.tv_treaty_2_english;
      TextView tvTreaty2English = rootView.findViewById(id);
      if (tvTreaty2English == null) {
        break missingId;
      }

      id = R.id.view_login_ip;
      View viewLoginIp = rootView.findViewById(id);
      if (viewLoginIp == null) {
        break missingId;
      }

      id = R.id.view_login_password;
      View viewLoginPassword = rootView.findViewById(id);
      if (viewLoginPassword == null) {
        break missingId;
      }

      id = R.id.view_login_username;
      View viewLoginUsername = rootView.findViewById(id);
      if (viewLoginUsername == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout; any other root type
      // fails here with a ClassCastException after all lookups have passed.
      return new ActivityLoginsBinding((LinearLayout) rootView, etIp, etPassword, etUsername,
          ivIpClear, ivPasswordClear, ivPasswordHide, ivTreatyChinese, ivTreatyEnglish,
          ivUsernameClear, layoutChinese, layoutEnglish, layoutPassword, layoutUsername, tvLogin,
          tvLoginLanguage, tvTreaty1Chinese, tvTreaty1English, tvTreaty2Chinese, tvTreaty2English,
          viewLoginIp, viewLoginPassword, viewLoginUsername);
    }
    // getResourceName returns the full name, for example "com.teldatro.server:id/et_ip", so the
    // message names the absent view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if et_ip and et_password are found but et_username is not, the block exits with id
    // set to R.id.et_username and the later lookups never run. Only that first missing name is
    // reported, even if other views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
