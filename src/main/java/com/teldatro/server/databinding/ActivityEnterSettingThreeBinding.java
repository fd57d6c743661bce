/*
 * Wraps the view tree of R.layout.activity_enter_setting_three, a LinearLayout holding four
 * EditText fields, in an object with typed references. inflate builds the tree and passes it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks the ids up in order
 * and constructs the object only once all four are found, so the public fields are never null;
 * otherwise it throws.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivityEnterSettingThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEnterThreeIp;

  @NonNull
  public final EditText etEnterThreePassword;

  @NonNull
  public final EditText etEnterThreePort;

  @NonNull
  public final EditText etEnterThreeUsername;

  private ActivityEnterSettingThreeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEnterThreeIp, @NonNull EditText etEnterThreePassword,
      @NonNull EditText etEnterThreePort, @NonNull EditText etEnterThreeUsername) {
    this.rootView = rootView;
    this.etEnterThreeIp = etEnterThreeIp;
    this.etEnterThreePassword = etEnterThreePassword;
    this.etEnterThreePort = etEnterThreePort;
    this.etEnterThreeUsername = etEnterThreeUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterSettingThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterSettingThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to it. attachToRoot stays false
    // so inflate returns the layout root rather than parent, which is the view bind expects.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_enter_setting_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterSettingThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_enter_three_ip;
      EditText etEnterThreeIp = (EditText) rootView.findViewById(id);
      if (etEnterThreeIp == null) {
        break missingId;
      }

      // If password and port were both absent, the break after this lookup leaves id at
      // et_enter_three_password, and the port lookup never runs.
      id = R.id.et_enter_three_password;
      EditText etEnterThreePassword = (EditText) rootView.findViewById(id);
      if (etEnterThreePassword == null) {
        break missingId;
      }

      id = R.id.et_enter_three_port;
      EditText etEnterThreePort = (EditText) rootView.findViewById(id);
      if (etEnterThreePort == null) {
        break missingId;
      }

      id = R.id.et_enter_three_username;
      EditText etEnterThreeUsername = (EditText) rootView.findViewById(id);
      if (etEnterThreeUsername == null) {
        break missingId;
      }

      // The cast requires the layout's LinearLayout root itself; any other view throws
      // ClassCastException here.
      return new ActivityEnterSettingThreeBinding((LinearLayout) rootView, etEnterThreeIp,
          etEnterThreePassword, etEnterThreePort, etEnterThreeUsername);
    }
    // The message carries the full resource name, e.g.
    // "com.teldatro.server:id/et_enter_three_port".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
