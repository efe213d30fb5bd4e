package com.syvinor.shake.internal.utils

internal object StringUtils {
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
