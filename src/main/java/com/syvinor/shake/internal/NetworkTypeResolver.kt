/*
 * Turns a numeric network type string into a readable name and falls back to a localized unknown
 * label.
 */
package com.syvinor.shake.internal

import android.content.Context
import com.syvinor.shake.R
import com.syvinor.shake.internal.utils.NumberUtils

internal class NetworkTypeResolver(
    private val context: Context,
) {
    /**
     * A string that is not numeric gives null. A number with no case below, such as 19 or 0, gives
     * the unknown string resource instead. For example, "13" gives "LTE" and "20" gives "NR".
     */
    fun getNetworkTypeName(networkType: String): String? {
        return if (NumberUtils.isNumeric(networkType)) {
            when (networkType.toInt()) {
                1 -> "GPRS"
                2 -> "EDGE"
                3 -> "UMTS"
                4 -> "CDMA"
                5 -> "EVDO revision 0"
                6 -> "EVDO revision A"
                7 -> "1xRTT"
                8 -> "HSDPA"
                9 -> "HSUPA"
                10 -> "HSPA"
                11 -> "iDen"
                12 -> "EVDO revision B"
                13 -> "LTE"
                14 -> "eHRPD"
                15 -> "HSPAP"
                16 -> "GPRS"
                17 -> "TD_SCDMA"
                18 -> "IWLAN"
                20 -> "NR"
                else -> context.getString(R.string.shake_sdk_inspect_ticket_unknown)
            }
        } else {
            null
        }
    }
}
