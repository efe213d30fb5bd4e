package com.syvinor.shake.internal

import com.syvinor.shake.report.ShakeReportData

internal object ReportDataFactory {
    fun defaultReportData(): ShakeReportData = ShakeReportData { emptyList() }
}
