/*
 * A stateless singleton click handler whose only effect is an info entry under the "pvTime" log
 * tag.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.util.Log
import android.view.View

internal object CancelClickLogListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Log.i("pvTime", "onCancelClickListener")
    }
}
