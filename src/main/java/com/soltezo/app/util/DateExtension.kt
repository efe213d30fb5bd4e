/*
 * Builds the order-history delivery text from an optional date and a shipping status using string
 * resources. A null date gives the empty_string resource. Today and tomorrow produce arriving
 * text, and dates for which daysFromToday is 1 to 5 show the full weekday. Any other date shows
 * the short month and day, plus the year when it differs from the current one. For those month-day
 * dates, delivered orders get estimated_delivery alone and other statuses nest it inside arriving.
 */
package com.soltezo.app.util

import android.content.Context
import android.text.format.DateUtils
import com.soltezo.app.R
import com.soltezo.app.extensions.HumanReadableDateFormats
import com.soltezo.app.extensions.daysFromToday
import com.soltezo.app.extensions.humanReadable
import com.soltezo.app.tracker.model.enums.ShippingStatus
import java.util.Calendar
import java.util.Date

/**
 * Utility function used to put together the final estimated delivery string,
 * based on how far the date is from today.
 */
@Deprecated("Use DateUtils.getDateTimeFormatByStatus")
fun getEstimatedDeliveryTextOrderHistory(
    date: Date?,
    context: Context,
    status: ShippingStatus?,
): String {
    return date?.let {
        // A Calendar in the default time zone holding the same instant, used here only to read the
        // year.
        val desiredDateCalendar = Calendar.getInstance().apply { time = it }
        when {
            // isToday compares the calendar day in the device's default time zone.
            DateUtils.isToday(desiredDateCalendar.time.time) -> {
                context.getString(
                    R.string.arriving,
                    context.getString(R.string.today)
                )
            }

            // Subtracting 86,400,000 ms (one day) and testing isToday matches a date that falls
            // tomorrow.
            DateUtils.isToday(desiredDateCalendar.time.time - 60 * 60 * 24 * 1000) -> {
                context.getString(
                    R.string.arriving,
                    context.getString(R.string.tomorrow)
                )
            }

            // 1L until 6L accepts 1 through 5, and this branch is reached only when the date is
            // neither today nor tomorrow.
            it.daysFromToday() in 1L until 6L -> {
                context.getString(
                    R.string.estimated_delivery, it.humanReadable(
                        HumanReadableDateFormats.FULL_DOW
                    )
                )
            }

            else -> {
                // The first clause holds only when the date equals the current time to the
                // millisecond, so in practice the year check decides whether the year is appended.
                if ((!it.before(Date()) && !it.after(Date())) ||
                    (desiredDateCalendar.get(Calendar.YEAR) == Calendar.getInstance()
                        .get(Calendar.YEAR))
                ) {
                    // A DELIVERED status uses estimated_delivery on its own, while any other
                    // status, including null, wraps it in arriving.
                    if (status == ShippingStatus.DELIVERED) {
                        context.getString(
                            R.string.estimated_delivery, it.humanReadable(
                                HumanReadableDateFormats.SHORT_MONTH_DAY
                            )
                        )
                    } else {
                        context.getString(
                            R.string.arriving, context.getString(
                                R.string.estimated_delivery, it.humanReadable(
                                    HumanReadableDateFormats.SHORT_MONTH_DAY
                                )
                            )
                        )
                    }
                } else {
                    // Same split as above, with ", " and the date's four-digit calendar year
                    // appended to the month-day text.
                    if (status == ShippingStatus.DELIVERED) {
                        context.getString(
                            R.string.estimated_delivery, it.humanReadable(
                                HumanReadableDateFormats.SHORT_MONTH_DAY
                            ) + ", " + desiredDateCalendar.get(Calendar.YEAR)
                        )
                    } else {
                        context.getString(
                            R.string.arriving, context.getString(
                                R.string.estimated_delivery, it.humanReadable(
                                    HumanReadableDateFormats.SHORT_MONTH_DAY
                                ) + ", " + desiredDateCalendar.get(Calendar.YEAR)
                            )
                        )
                    }
                }
            }
        }
    }
        ?: context.getString(R.string.empty_string)
}
