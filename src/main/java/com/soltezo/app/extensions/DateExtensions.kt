package com.soltezo.app.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.humanReadableMonthDayYear(): String = humanReadable(HumanReadableDateFormats.SHORT_MONTH_DAY_YEAR)

@JvmName("humanReadableMonthDayYearOf")
fun humanReadableMonthDayYear(date: Date): String = date.humanReadableMonthDayYear()

/** "July 4" */
fun Date.humanReadableFullMonthDay(): String = SimpleDateFormat("MMMM d", Locale.US).format(this)

/** "Jul 04" */
fun Date.humanReadableMonthFullDay(): String = SimpleDateFormat("MMM dd", Locale.US).format(this)

/** "Thursday" */
fun Date.dayFullNameFormat(): String = humanReadable(HumanReadableDateFormats.FULL_DOW)

/** Reads the UTC wall-clock time as local time, as [overrideTimeZone] does. */
fun Date?.correctToLocalTimezone(): Date? = overrideTimeZone()

/** ISO 8601 in UTC, e.g. 2020-05-07T15:00:00.000Z */
fun Date.toIsoString(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)
