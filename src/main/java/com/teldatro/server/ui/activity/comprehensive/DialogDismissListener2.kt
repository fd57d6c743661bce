/*
 * Holds one dialog and dismisses it on every click of the view it is attached to.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.app.Dialog
import android.view.View

internal class DialogDismissListener2(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
