/*
 * Click listener that dismisses the dialog it was built with, whichever view is clicked.
 */
package com.teldatro.server.ui.fragment.main

import android.app.Dialog
import android.view.View

internal class LayerDialogDismissListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }

}
