/*
 * Date helpers that compare a date with the current time and format it with US symbols.
 */
package com.soltezo.app.extensions

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun Date.daysUntilToday(): Long {
    val diff: Long = System.currentTimeMillis() - time
    // The conversion truncates toward zero: a date 36 hours ago gives 1, and a future date gives
    // zero or a negative count.
    return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
}

fun Date.daysFromToday(): Long {
    val today = System.currentTimeMillis()
    val diff: Long = this.time - today
    return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
}

/**
 * Uses calendar arithmetic, so the cutoff is the same clock time the given number of days earlier.
 * The comparison is strict.
 */
fun Date.isDaysAgo(days: Int) = this.before(Calendar.getInstance().apply {
    add(Calendar.DAY_OF_MONTH, -days)
}.time)

fun Date.isLessThanXDaysAgo(days: Int): Boolean {
    // Includes a date exactly days days ago. Any future date is also true, because the difference
    // is then negative.
    return Calendar.getInstance().time.time - this.time <= TimeUnit.DAYS.toMillis(days.toLong())
}

fun Date?.overrideTimeZone(): Date? {
    if (this == null) return null
    val outputFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    outputFormatter.timeZone = TimeZone.getTimeZone("UTC")
    // Formats the instant as UTC wall-clock time and parses it back in the default zone. On a
    // UTC+2 device, 12:00 UTC becomes 12:00 local, which is 10:00 UTC.
    val utcTimeStamp: String = outputFormatter.format(this)
    val inputFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    return inputFormatter.parse(utcTimeStamp)
}

fun Date.humanReadable(format: HumanReadableDateFormats, isUTCTimeZone: Boolean = false): String {
    val amPmStrings = DateFormatSymbols(Locale.US).apply {
        // Lowercases the AM/PM markers so times print as 3:00 pm. Without isUTCTimeZone the
        // default zone is used.
        this.amPmStrings = this.amPmStrings.map { it.lowercase() }.toTypedArray()
    }
    return SimpleDateFormat(format.pattern, amPmStrings).apply {
        if(isUTCTimeZone) {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }.format(this)
}
