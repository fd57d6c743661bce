/*
 * Dismisses the held dialog on any click of the view it listens to.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.app.Dialog
import android.view.View

class GaodeRefreshDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
