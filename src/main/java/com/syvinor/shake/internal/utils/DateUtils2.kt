/*
 * Formats timestamps in one ISO-like pattern, parses them back and trims text. formatTimestamp
 * writes the pattern that formatShortDate and parseTimestamp read back in UTC, and every call
 * builds its own SimpleDateFormat.
 */
package com.syvinor.shake.internal.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils2 {
    /**
     * Returns current timestamp in UTC format.
     */
    @JvmStatic
    fun currentTimestamp(): String {
        val cal = Calendar.getInstance()
        return formatTimestamp(cal.timeInMillis)
    }

    /**
     * Trims and removes leading and trailing whitespace, including "\n" and " ".
     */
    fun trimText(text: String?): String {
        return try {
            // A null text becomes an empty string.
            text?.trim() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Formats provided [timestamp] to ISO8601 String.
     */
    @JvmStatic
    fun formatTimestamp(timestamp: Long, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): String {
        // A new formatter per call keeps callers from sharing SimpleDateFormat, which is not
        // thread-safe. Z writes the offset as, for example, +0000 in UTC.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.US)
        format.timeZone = timeZone

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        return format.format(calendar.time)
    }

    /**
     * Formats provided ISO8601 [dateString] to short date String.
     */
    @JvmStatic
    fun formatShortDate(dateString: String): String {
        return try {
            val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.US)
            isoFormat.timeZone = TimeZone.getTimeZone("UTC")
            isoFormat.parse(dateString)?.let {
                // The parsed date is shown in the device locale and default time zone, for example
                // "5 Mon, 14:30". Any failure yields an empty string.
                val isoFormatShortDate = SimpleDateFormat("d EEE, HH:mm", Locale.getDefault())
                isoFormatShortDate.format(it)
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Parses provided ISO8601 [dateString] to timestamp.
     */
    @JvmStatic
    fun parseTimestamp(dateString: String): Long {
        return try {
            val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.US)
            isoFormat.timeZone = TimeZone.getTimeZone("UTC")

            // A null parse result falls back to the current time, and a ParseException yields 0.
            // Other exceptions reach the caller.
            val parsedDate = isoFormat.parse(dateString) ?: Date()
            parsedDate.time
        } catch (e: ParseException) {
            0L
        }
    }

}
