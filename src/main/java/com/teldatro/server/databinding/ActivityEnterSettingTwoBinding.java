/*
 * Gives typed access to the LinearLayout root and the five EditText fields of
 * R.layout.activity_enter_setting_two. inflate creates the view tree and forwards it to bind,
 * which callers may also use on a tree they inflated themselves. bind resolves et_enter_setting_1
 * through et_enter_setting_5 in that order and constructs the object only when every lookup
 * succeeds.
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

public final class ActivityEnterSettingTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEnterSetting1;

  @NonNull
  public final EditText etEnterSetting2;

  @NonNull
  public final EditText etEnterSetting3;

  @NonNull
  public final EditText etEnterSetting4;

  @NonNull
  public final EditText etEnterSetting5;

  /**
   * Private, so the shown code creates instances only in bind, after every view has been found.
   */
  private ActivityEnterSettingTwoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEnterSetting1, @NonNull EditText etEnterSetting2,
      @NonNull EditText etEnterSetting3, @NonNull EditText etEnterSetting4,
      @NonNull EditText etEnterSetting5) {
    this.rootView = rootView;
    this.etEnterSetting1 = etEnterSetting1;
    this.etEnterSetting2 = etEnterSetting2;
    this.etEnterSetting3 = etEnterSetting3;
    this.etEnterSetting4 = etEnterSetting4;
    this.etEnterSetting5 = etEnterSetting5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterSettingTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate has no container to create layout params for the root from, and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterSettingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; true would
    // return parent, and bind would search and cast the wrong view. Attachment is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_enter_setting_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterSettingTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_enter_setting_1;
      EditText etEnterSetting1 = (EditText) rootView.findViewById(id);
      if (etEnterSetting1 == null) {
        break missingId;
      }

      id = R.id.et_enter_setting_2;
      EditText etEnterSetting2 = (EditText) rootView.findViewById(id);
      if (etEnterSetting2 == null) {
        break missingId;
      }

      // When the first two lookups succeed and this one fails, the break skips the searches for
      // et_enter_setting_4 and et_enter_setting_5, so a layout missing several of them reports
      // only this id.
      id = R.id.et_enter_setting_3;
      EditText etEnterSetting3 = (EditText) rootView.findViewById(id);
      if (etEnterSetting3 == null) {
        break missingId;
      }

      id = R.id.et_enter_setting_4;
      EditText etEnterSetting4 = (EditText) rootView.findViewById(id);
      if (etEnterSetting4 == null) {
        break missingId;
      }

      id = R.id.et_enter_setting_5;
      EditText etEnterSetting5 = (EditText) rootView.findViewById(id);
      if (etEnterSetting5 == null) {
        break missingId;
      }

      return new ActivityEnterSettingTwoBinding((LinearLayout) rootView, etEnterSetting1,
          etEnterSetting2, etEnterSetting3, etEnterSetting4, etEnterSetting5);
    }
    // Yields a name such as "com.teldatro.server:id/et_enter_setting_3". The result is thrown as a
    // NullPointerException, not returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
