/*
 * Click listener that dismisses the dialog it holds on any click.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.app.Dialog
import android.view.View

class DismissDialogListener2(private val dialog: Dialog):View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
