/*
 * Click listener that dismisses its dialog on any click, whatever view is passed.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import android.app.Dialog
import android.view.View

internal class TrackGoogleFragmentDismissListener(private val dialog:Dialog) : View.OnClickListener {
    override fun onClick(p0: View?) {
        dialog.dismiss()
    }

}
