/*
 * Permission Action singleton with an empty callback that ignores its list.
 */
package com.teldatro.server.ui.fragment.main

import com.yanzhenjie.permission.Action

internal object PermissionAction2 : Action<MutableList<String>> {

    override fun onAction(data: MutableList<String>?) {
    }
}
