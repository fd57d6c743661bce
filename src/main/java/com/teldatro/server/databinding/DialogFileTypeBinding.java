/*
 * Binds the dialog_file_type layout, a LinearLayout root with four texts: all, general alarm,
 * active safety and cancel. bind finds each one by id and builds the binding only when all are
 * present, so callers can attach listeners to every field without null checks.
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

public final class DialogFileTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActiveSafety;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGeneralAlarm;

  /**
   * Private; bind supplies the root and the four text views after checking each one.
   */
  private DialogFileTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActiveSafety,
      @NonNull TextView tvAll, @NonNull TextView tvCancel, @NonNull TextView tvGeneralAlarm) {
    this.rootView = rootView;
    this.tvActiveSafety = tvActiveSafety;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvGeneralAlarm = tvGeneralAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; use the three-argument form to inflate against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog root; attaching is done below
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_file_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // The checked order is active safety, all, cancel, general alarm, so an error names the
      // first absent view in that order.
      id = R.id.tv_active_safety;
      TextView tvActiveSafety = rootView.findViewById(id);
      if (tvActiveSafety == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_general_alarm;
      TextView tvGeneralAlarm = rootView.findViewById(id);
      if (tvGeneralAlarm == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogFileTypeBinding((LinearLayout) rootView, tvActiveSafety, tvAll, tvCancel,
          tvGeneralAlarm);
    }
    // Only reached after a break; id is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
