/*
 * Binds the item_other_settings_list layout, a LinearLayout row with a name label, a value label
 * and one further view, into an object with final typed fields. inflate builds the row detached,
 * optionally adds it to parent, and hands it to bind. bind finds the three children by ID in a
 * fixed order and constructs the binding. getRoot returns the row itself.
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

public final class ItemOtherSettingsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemOtherSettingName;

  @NonNull
  public final TextView itemOtherSettingValue;

  /**
   * Typed as plain View, so bind accepts any view class under this ID and checks only that it
   * exists.
   */
  @NonNull
  public final View viewOtherSettings6;

  private ItemOtherSettingsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemOtherSettingName, @NonNull TextView itemOtherSettingValue,
      @NonNull View viewOtherSettings6) {
    this.rootView = rootView;
    this.itemOtherSettingName = itemOtherSettingName;
    this.itemOtherSettingValue = itemOtherSettingValue;
    this.viewOtherSettings6 = viewOtherSettings6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself is returned; the manual add below runs only for
    // attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_other_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherSettingsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order name, value, view_other_settings6; the first null result breaks out
    // with id holding that ID, for example the value label's ID if only the name was found.
    missingId: {
      id = R.id.item_other_setting_name;
      TextView itemOtherSettingName = rootView.findViewById(id);
      if (itemOtherSettingName == null) {
        break missingId;
      }

      id = R.id.item_other_setting_value;
      TextView itemOtherSettingValue = rootView.findViewById(id);
      if (itemOtherSettingValue == null) {
        break missingId;
      }

      id = R.id.view_other_settings6;
      View viewOtherSettings6 = rootView.findViewById(id);
      if (viewOtherSettings6 == null) {
        break missingId;
      }

      return new ItemOtherSettingsListBinding((LinearLayout) rootView, itemOtherSettingName,
          itemOtherSettingValue, viewOtherSettings6);
    }
    // Only reached through a break; the resource name of the missing ID is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
