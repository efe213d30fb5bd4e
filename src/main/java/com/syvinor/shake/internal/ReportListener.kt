package com.syvinor.shake.internal

internal interface ReportListener {
    fun onShakeStopped()
}
