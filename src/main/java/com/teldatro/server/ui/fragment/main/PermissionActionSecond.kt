/*
 * Second permission Action callback object, which receives the nullable list of permission names.
 */
package com.teldatro.server.ui.fragment.main

import com.yanzhenjie.permission.Action

object PermissionActionSecond : Action<List<String?>?> {
    override fun onAction(permissions: List<String?>?) {
    }
}
