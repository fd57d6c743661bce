/*
 * On a denied recording permission, passes the no-recording-permission string to T.s and ignores
 * the denied list.
 */
package com.teldatro.server.ui.fragment.deviceDetails

import com.teldatro.server.R
import com.teldatro.server.utils.T
import com.yanzhenjie.permission.Action

object OpenTalkDeniedAction : Action<MutableList<String>> {
    override fun onAction(data: MutableList<String>) {
        T.s(R.string.str_no_recording_permission)
    }
}
