package com.syvinor.shake.report

fun interface ShakeReportData {
    fun attachedFiles(): List<ShakeFile>
}
