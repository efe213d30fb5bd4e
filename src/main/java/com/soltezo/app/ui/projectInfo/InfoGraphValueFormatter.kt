package com.soltezo.app.ui.projectInfo

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Labels the x axis with the month name, only at the first value of each month.
 */
class InfoGraphValueFormatter(val startDate: Date) : ValueFormatter() {
    /**
     * Locale.US keeps the month abbreviations the same whatever the device locale.
     */
    val dateFormatter = SimpleDateFormat("MMM", Locale.US)
    val previousCalendar = Calendar.getInstance()
    val currentCalendar = Calendar.getInstance()
    var lastMonth = -1

    override fun getFormattedValue(value: Float): String {
        currentCalendar.time = startDate
        // value is a day offset from startDate rounded to whole days, so 31.6 becomes 32.
        currentCalendar.add(Calendar.DAY_OF_YEAR, value.roundToInt())
        val currentMonth = currentCalendar.get(Calendar.MONTH)

        // Labels are requested from the start again, so forget the last shown month
        if (currentCalendar.before(previousCalendar)) {
            lastMonth = -1
        }

        previousCalendar.time = currentCalendar.time

        // lastMonth starts at -1, which matches no month, so the first label always shows.
        return if (currentMonth != lastMonth) {
            lastMonth = currentMonth
            dateFormatter.format(currentCalendar.time)
        } else {
            ""
        }
    }
}
