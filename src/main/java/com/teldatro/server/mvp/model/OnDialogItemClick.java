/*
 * Callback pair that a dialog invokes with itself on cancel or on confirm, so the handler can act
 * on that dialog.
 */
package com.teldatro.server.mvp.model;

import android.app.Dialog;

public interface OnDialogItemClick {
    void OnCancelClick(Dialog dialog);

    void OnConfirmClick(Dialog dialog);

}
