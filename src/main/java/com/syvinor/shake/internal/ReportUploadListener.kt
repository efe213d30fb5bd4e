package com.syvinor.shake.internal

internal interface ReportUploadListener {
    fun onSuccess()
    fun onFailure()
}
