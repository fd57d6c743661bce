/*
 * Permission library Action callback object; onAction receives the list of permission names.
 */
package com.teldatro.server.ui.fragment.main

import com.yanzhenjie.permission.Action

/*
 申请权限
 */
object PermissionActionFirst : Action<List<String?>?> {
    override fun onAction(permissions: List<String?>?) {
    }
}
