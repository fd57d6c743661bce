/*
 * Click listener that dismisses the dialog it was given, whichever view was clicked.
 */
package com.teldatro.server.ui.fragment.main

import android.app.Dialog
import android.view.View

/**
 * 图层选择窗口关闭监听
 */
class LayerDialogCloseListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss();
    }

}
