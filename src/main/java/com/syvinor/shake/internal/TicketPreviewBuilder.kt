/*
 * Builds a pretty-printed JSON preview of a ShakeReport, as a UseCase that takes the report and
 * returns the text. execute takes the report from its params, buildPreviewMap pairs each localized
 * label with the value from one formatter per field, and Gson serializes the map. The formatters
 * only read the report and the Context's string resources; a missing device, locale or SDK version
 * falls back to one shared unknown string.
 */
package com.syvinor.shake.internal

import android.content.Context
import com.google.gson.GsonBuilder
import com.syvinor.shake.R
import com.syvinor.shake.internal.domain.models.ShakeReport
import com.syvinor.shake.internal.domain.models.deviceinfo.NetworkType
import com.syvinor.shake.internal.utils.PermissionNameUtils
import java.util.Locale
import kotlin.math.roundToInt

internal class TicketPreviewBuilder(
    private val context: Context,
    private val networkMapper: NetworkTypeResolver
) : UseCase<TicketPreviewBuilder.TicketPreviewParams, String>() {

    internal data class TicketPreviewParams(val shakeReport: ShakeReport) {
        override fun toString(): String {
            return "Params(shakeReport=$shakeReport)"
        }
    }

    override fun execute(params: TicketPreviewParams?): String {
        // A null params ends here with an empty string, and no resources are read.
        val shakeReport = params?.shakeReport ?: return ""

        val displayMap = buildPreviewMap(shakeReport)
        // Gson writes the map as one JSON object keyed by the localized labels, so the output
        // language follows the Context's resources.
        return GsonBuilder().setPrettyPrinting().create().toJson(displayMap)
    }

    private fun buildPreviewMap(shakeReport: ShakeReport): Map<String, String> {
        // mapOf keeps entry order, which fixes the field order in the JSON; if two labels resolved
        // to the same text, the later entry would replace the earlier one.
        return mapOf(
            context.getString(R.string.shake_sdk_inspect_ticket_os) to formatOs(
                shakeReport
            ),
            context.getString(R.string.shake_sdk_inspect_ticket_app_version) to
                    formatAppVersion(shakeReport),
            context.getString(R.string.shake_sdk_inspect_ticket_device) to formatDevice(
                shakeReport
            ),
            context.getString(R.string.shake_sdk_inspect_ticket_locale) to formatLocale(
                shakeReport
            ),
            context.getString(R.string.shake_sdk_inspect_ticket_used_memory) to
                    formatMemoryUsage(shakeReport),
            context.getString(R.string.shake_sdk_inspect_ticket_used_storage) to
                    formatStorageUsage(shakeReport),
            context.getString(R.string.shake_sdk_inspect_ticket_resolution) to formatResolution(
                shakeReport
            ),
            context.getString(R.string.shake_sdk_inspect_ticket_network) to formatNetwork(
                shakeReport
            ),
            context.getString(R.string.shake_sdk_inspect_ticket_current_view) to formatCurrentView(
                shakeReport
            ),
            context.getString(R.string.shake_sdk_inspect_ticket_granted_permissions) to
                    formatGrantedPermissions(shakeReport),
            context.getString(R.string.shake_sdk_inspect_ticket_shake_sdk_version) to
                    formatShakeSdkVersion(shakeReport)
        )
    }

    private fun formatAppVersion(shakeReport: ShakeReport): String {
        return context.getString(
            R.string.shake_sdk_inspect_ticket_app_version_placeholder,
            shakeReport.appVersion,
            shakeReport.buildVersion
        )
    }

    private fun formatDevice(shakeReport: ShakeReport): String {
        return shakeReport.device ?: context.getString(R.string.shake_sdk_inspect_ticket_unknown)
    }

    private fun formatLocale(shakeReport: ShakeReport): String {
        // Underscores become hyphens, so en_US shows as en-US.
        return shakeReport.locale?.replace("_", "-")
            ?: context.getString(R.string.shake_sdk_inspect_ticket_unknown)
    }

    private fun formatMemoryUsage(shakeReport: ShakeReport): String {
        // The percentage is rounded to the nearest whole number: 1536 used of 4096 gives 37.5,
        // shown as 38. The raw amounts are passed truncated to Int. A zero availableMemory makes
        // the ratio infinite or NaN.
        val used = (shakeReport.usedMemory / shakeReport.availableMemory * 100).roundToInt()
        return context.getString(
            R.string.shake_sdk_inspect_ticket_used_memory_placeholder,
            used,
            shakeReport.usedMemory.toInt(),
            shakeReport.availableMemory.toInt()
        )
    }

    private fun formatNetwork(shakeReport: ShakeReport): String {
        // Any type the resolver can name counts as cellular and shows one fixed string rather than
        // that name. Only types it returns null for reach the lowercased Wi-Fi check, where
        // networkType must be non-null. Every other value there shows as offline.
        if (networkMapper.getNetworkTypeName(shakeReport.networkType) != null) {
            return context.getString(R.string.shake_sdk_inspect_ticket_network_cellular_placeholder)
        }
        return when (shakeReport.networkType!!.lowercase()) {
            NetworkType.WIFI.value -> context.getString(R.string.shake_sdk_inspect_ticket_network_wifi_placeholder)
            else -> context.getString(R.string.shake_sdk_inspect_ticket_network_offline)
        }
    }

    private fun formatOs(shakeReport: ShakeReport): String {
        return context.getString(
            R.string.shake_sdk_inspect_ticket_os_placeholder,
            shakeReport.os,
            shakeReport.osVersion
        )
    }

    private fun formatGrantedPermissions(shakeReport: ShakeReport): String {
        // Only granted permissions are kept, each prettified and joined with commas; only the
        // first character of the whole string is title-cased. If no permission is granted, the
        // result is an empty string.
        return shakeReport.permissions
            .filter { it.isGranted }
            .joinToString(", ") { PermissionNameUtils.mapToPrettifiedName(it.name) }
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
    }

    private fun formatResolution(shakeReport: ShakeReport): String {
        // Height is the first format argument and width the second.
        return context.getString(
            R.string.shake_sdk_inspect_ticket_resolution_placeholder,
            shakeReport.screenHeight,
            shakeReport.screenWidth
        )
    }

    private fun formatShakeSdkVersion(shakeReport: ShakeReport): String {
        return shakeReport.shakeAppVersion
            ?: context.getString(R.string.shake_sdk_inspect_ticket_unknown)
    }

    private fun formatStorageUsage(shakeReport: ShakeReport): String {
        // Unlike memory, the percentage is truncated: 2047 of 8192 gives 24.98, shown as 24. The
        // sizes are divided by 1024 as Floats, so 2048 becomes 2.0. A zero availableDiskSpace
        // gives a non-finite Double, which toInt turns into 0 or Int.MAX_VALUE.
        val used = (shakeReport.usedDiskSpace.toDouble() / shakeReport.availableDiskSpace * 100).toInt()
        val usedInGb = shakeReport.usedDiskSpace / 1024.0f
        val availableInGb = shakeReport.availableDiskSpace / 1024.0f
        return context.getString(
            R.string.shake_sdk_inspect_ticket_used_storage_placeholder,
            used,
            usedInGb,
            availableInGb
        )
    }

    private fun formatCurrentView(shakeReport: ShakeReport): String {
        return shakeReport.currentView
    }
}
