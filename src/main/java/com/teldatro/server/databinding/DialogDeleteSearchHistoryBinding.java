/*
 * Binds the dialog_delete_search_history layout, a LinearLayout root with title, content, cancel
 * and confirm texts. inflate builds the tree and hands it to bind, which resolves each text by id
 * in a fixed order and constructs the binding only when all four exist. Otherwise it throws with
 * the name of the first absent id. The public fields are final and set once, so a binding keeps
 * referring to the same views.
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

public final class DialogDeleteSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Only bind constructs this, passing the root and the four text views it found.
   */
  private DialogDeleteSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel, @NonNull TextView dialogConfirm,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; callers that want container layout params use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the dialog root; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.dialog_delete_search_history, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteSearchHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Cancel is checked first, so a layout missing several of these views reports dialog_cancel
      // before the others.
      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      TextView dialogConfirm = rootView.findViewById(id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new DialogDeleteSearchHistoryBinding((LinearLayout) rootView, dialogCancel,
          dialogConfirm, dialogContent, dialogTitle);
    }
    // Turns the numeric id held at the break into its resource name for the message, for example
    // package:id/dialog_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
