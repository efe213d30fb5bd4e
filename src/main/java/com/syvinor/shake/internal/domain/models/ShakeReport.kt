/*
 * Describes one report as a mutable data class, and Gson can turn it into JSON and back. Each
 * constructor property is marked with @Expose and given a snake_case JSON key, so a Gson instance
 * that requires @Expose reads and writes just these fields. The properties declared in the class
 * body have neither annotation. They also fall outside the generated equals, hashCode, toString
 * and copy. isCrashReport sorts the report by its reportType string.
 */
package com.syvinor.shake.internal.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syvinor.shake.internal.domain.models.crash.CrashThread
import com.syvinor.shake.report.ReportType
import com.syvinor.shake.report.ShakeFile
import java.io.Serializable

/**
 * Every property is a var with a default, so an empty report can be built and filled in step by
 * step. Each default list is a new ArrayList per instance, while the metadata, blackBox,
 * activityHistory and threads properties stay null until they are set. currentView, networkName
 * and networkType start as empty strings rather than null.
 */
@Suppress("Unused")
data class ShakeReport(
    @Expose @SerializedName("report_type") var reportType: String? = null,
    @Expose @SerializedName("user_reported") var userReported: Boolean = false,
    @Expose @SerializedName("app_user_id") var userId: String? = null,
    @Expose @SerializedName("files") var remoteFiles: List<RemoteShakeFile> = ArrayList(),
    @Expose @SerializedName("permissions") var permissions: List<Permission> = ArrayList(),
    @Expose @SerializedName("device") var device: String? = null,
    @Expose @SerializedName("os_version") var osVersion: String? = null,
    @Expose @SerializedName("os") var os: String? = null,
    @Expose @SerializedName("platform") var platform: String? = null,
    @Expose @SerializedName("timezone") var timezone: String? = null,
    @Expose @SerializedName("locale") var locale: String? = null,
    @Expose @SerializedName("app_version") var appVersion: String? = null,
    @Expose @SerializedName("build_version") var buildVersion: String? = null,
    @Expose @SerializedName("current_view") var currentView: String = "",
    @Expose @SerializedName("metadata_") var metadata: Map<String, String>? = null,
    @Expose @SerializedName("battery_status") var batteryStatus: Int = 0,
    @Expose @SerializedName("battery_level") var batteryLevel: Float = 0f,
    @Expose @SerializedName("low_power_mode") var isLowPowerModeEnabled: Boolean = false,
    @Expose @SerializedName("available_memory") var availableMemory: Long = 0,
    @Expose @SerializedName("used_memory") var usedMemory: Double = 0.0,
    @Expose @SerializedName("used_application_memory") var usedAppMemory: Double = 0.0,
    @Expose @SerializedName("available_disk_space") var availableDiskSpace: Long = 0,
    @Expose @SerializedName("used_disk_space") var usedDiskSpace: Long = 0,
    @Expose @SerializedName("device_orientation") var orientation: Int = 0,
    @Expose @SerializedName("screen_density") var density: Int = 0,
    @Expose @SerializedName("screen_width") var screenWidth: String? = null,
    @Expose @SerializedName("screen_height") var screenHeight: String? = null,
    @Expose @SerializedName("network_name") var networkName: String = "",
    @Expose @SerializedName("network_type") var networkType: String = "",
    @Expose @SerializedName("authentication") var authentication: Int = 0,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("screenshot_url") var remoteScreenshot: String? = null,
    @Expose @SerializedName("issue_reported_time") var issueReportedTime: String? = null,
    @Expose @SerializedName("tester_email") var testerEmail: String? = null,
    @Expose @SerializedName("sdk_version") var shakeAppVersion: String? = null,
    @Expose @SerializedName("blackbox") var blackBox: BlackBox? = null,
    @Expose @SerializedName("log") var activityHistory: ActivityHistory? = null,
    @Expose @SerializedName("video_url") var remoteVideo: String? = null,
    @Expose @SerializedName("tags") var tags: ArrayList<String> = ArrayList(),
    @Expose @SerializedName("feedback_type") var feedbackType: String? = null,
    @Expose @SerializedName("threads") var threads: List<CrashThread>? = null,
    @Expose @SerializedName("cluster_id") var clusterId: String? = null,
) : Serializable {
    // Holds the file objects kept on the device for this report. Because this property sits in the
    // class body, copy() does not carry it over: report.copy(title = "x") returns a report whose
    // localFiles is empty again.
    var localFiles: List<ShakeFile> = ArrayList()
    // Holds the on-device screenshot, separate from the serialized remoteScreenshot
    // (screenshot_url), and copy() resets it to null.
    var localScreenshot: String? = null
    var localVideo: String? = null
    // The stack trace is kept outside the constructor, so two reports whose stack traces differ
    // can still be equal.
    var stackTrace: String? = null

    // Compares the string reportType with the toString() of FATAL and of NON_FATAL. A null
    // reportType, or any other value, returns false.
    fun isCrashReport(): Boolean {
        return reportType == ReportType.FATAL.toString()
                || reportType == ReportType.NON_FATAL.toString()
    }
}
