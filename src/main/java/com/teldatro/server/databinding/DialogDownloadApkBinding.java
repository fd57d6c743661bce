/*
 * Binds the dialog_download_apk layout: four dialog texts, a LinearLayout menu row and a
 * ProgressBar under a LinearLayout root. bind looks up the six children by id in a fixed order. It
 * stops at the first absent one and throws with its resource name, and otherwise passes them to
 * the constructor. The fields are final, so the binding points at the same views for its lifetime,
 * and callers reach the whole tree through getRoot.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class DialogDownloadApkBinding implements ViewBinding {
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
   * Container under the root, separate from rootView because it is found by its own id.
   */
  @NonNull
  public final LinearLayout layoutMenu;

  /**
   * Assigned from the generic findViewById, so a view of another type under pro_download fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ProgressBar proDownload;

  /**
   * Private; reachable only through bind once all six children are found.
   */
  private DialogDownloadApkBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull TextView dialogConfirm, @NonNull TextView dialogContent,
      @NonNull TextView dialogTitle, @NonNull LinearLayout layoutMenu,
      @NonNull ProgressBar proDownload) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.layoutMenu = layoutMenu;
    this.proDownload = proDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the dialog root is what gets returned and bound.
    View root = inflater.inflate(R.layout.dialog_download_apk, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the one-argument inflate never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadApkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // The dialog texts come first, then layout_menu, then pro_download; the first missing one in
      // this order is reported.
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

      id = R.id.layout_menu;
      LinearLayout layoutMenu = rootView.findViewById(id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.pro_download;
      ProgressBar proDownload = rootView.findViewById(id);
      if (proDownload == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogDownloadApkBinding((LinearLayout) rootView, dialogCancel, dialogConfirm,
          dialogContent, dialogTitle, layoutMenu, proDownload);
    }
    // Only reached after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
