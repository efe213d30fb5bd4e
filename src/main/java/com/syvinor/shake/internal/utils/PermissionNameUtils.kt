package com.syvinor.shake.internal.utils

internal object PermissionNameUtils {
    /** "android.permission.ACCESS_FINE_LOCATION" -> "access fine location". */
    fun mapToPrettifiedName(name: String?): String =
        name.orEmpty().substringAfterLast('.').replace('_', ' ').lowercase()
}
