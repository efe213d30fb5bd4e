package com.syvinor.shake.internal

import android.content.Context
import android.os.Build
import com.syvinor.shake.internal.domain.models.ActivityHistory
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.utils.DateUtils2
import com.syvinor.shake.report.ReportType
import com.syvinor.shake.report.ShakeReportData
import java.util.Locale
import java.util.TimeZone

/** Builds a report of the given type with the attached files and the device's details. */
internal class ShakeReportBuilder(private val context: Context) {
    private var data: ShakeReportData? = null
    private var type: ReportType = ReportType.MANUAL

    fun withData(data: ShakeReportData): ShakeReportBuilder = apply { this.data = data }

    fun withType(type: ReportType): ShakeReportBuilder = apply { this.type = type }

    fun build(): ShakeReport {
        val packageInfo = try { context.packageManager.getPackageInfo(context.packageName, 0) } catch (e: Exception) { null }
        return ShakeReport(
            issueReportedTime = DateUtils2.currentTimestamp(),
            reportType = type.toString(),
            userReported = type == ReportType.MANUAL,
            device = Build.MANUFACTURER + " " + Build.MODEL,
            os = "Android",
            osVersion = Build.VERSION.RELEASE,
            platform = "Android",
            timezone = TimeZone.getDefault().id,
            locale = Locale.getDefault().toString(),
            appVersion = packageInfo?.versionName,
            buildVersion = packageInfo?.versionCode?.toString(),
            screenWidth = context.resources.displayMetrics.widthPixels.toString(),
            screenHeight = context.resources.displayMetrics.heightPixels.toString(),
            density = context.resources.displayMetrics.densityDpi,
            availableMemory = Runtime.getRuntime().maxMemory() / 1048576,
            usedMemory = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1048576.0,
            availableDiskSpace = context.filesDir.totalSpace / 1048576,
            usedDiskSpace = (context.filesDir.totalSpace - context.filesDir.freeSpace) / 1048576,
            activityHistory = ServiceRegistry.getActivityHistoryBuilder()?.buildActivityHistory() ?: ActivityHistory()
        ).apply { localFiles = data?.attachedFiles().orEmpty() }
    }
}
