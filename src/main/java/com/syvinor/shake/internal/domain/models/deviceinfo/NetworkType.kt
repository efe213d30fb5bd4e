package com.syvinor.shake.internal.domain.models.deviceinfo

internal enum class NetworkType(val value: String) {
    WIFI("wifi")
}
