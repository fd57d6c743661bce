/*
 * Click listener that dismisses the dialog it was built with, whatever view was clicked.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.app.Dialog
import android.view.View

internal class TrackDialogDismissListener(val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
