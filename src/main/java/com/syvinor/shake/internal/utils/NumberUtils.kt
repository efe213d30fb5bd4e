package com.syvinor.shake.internal.utils

internal object NumberUtils {
    fun isNumeric(value: String?): Boolean = !value.isNullOrEmpty() && value.toIntOrNull() != null
}
