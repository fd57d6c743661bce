/*
 * Click listener that dismisses its refresh interval dialog on any click.
 */
package com.teldatro.server.ui.fragment.main

import android.app.Dialog
import android.view.View

/**
 * 刷新时间选择关闭监听
 */
class RefreshIntervalDialogCloseListener(private val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }

}
