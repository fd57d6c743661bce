/*
 * Version record whose properties are vals, so Kotlin code cannot reassign them.
 */
package com.teldatro.server.mvp.model.response

class VersionInfo {
    val id = 0
    val type = 0
    val versionCode = 0
    val link = ""
    val createTime = ""
    val updateTime = ""
    val remark = ""
    val versionName = ""
}
