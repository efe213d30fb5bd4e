package com.syvinor.shake.internal

import com.syvinor.shake.internal.utils.DateUtils2
import java.util.concurrent.TimeUnit

internal class TimeCalculator {
    /** Time since the timestamp as minutes, hours or days, e.g. "5m"; an empty one gives an empty text. */
    fun toRelativeTime(timestamp: String?): RelativeTime {
        if (timestamp.isNullOrEmpty()) return RelativeTime()
        val minutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - DateUtils2.parseTimestamp(timestamp)).toInt()
        return when {
            minutes < 60 -> RelativeTime(minutes, "m")
            minutes < 1440 -> RelativeTime(minutes / 60, "h")
            else -> RelativeTime(minutes / 1440, "d")
        }
    }
}
