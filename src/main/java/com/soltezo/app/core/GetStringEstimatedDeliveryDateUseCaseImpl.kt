/*
 * Turns a shipment's status and delivery data into the text shown for its estimated or actual
 * delivery. Both invoke overloads branch on status. In-progress shipments get getDeliveryDate's
 * text wrapped in the arriving resource, and finished ones show their delivery time in UTC or fall
 * back to getDeliveryDate. Anything else, including a null shipment, gets the empty_string
 * resource. getDeliveryDate asks GetRawEstimatedDeliveryDateUseCase to pick a date or range from
 * its inputs, then words it relative to today.
 */
package com.soltezo.app.core

import android.text.format.DateUtils

import com.soltezo.app.R
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.extensions.HumanReadableDateFormats
import com.soltezo.app.extensions.correctToLocalTimezone
import com.soltezo.app.extensions.daysFromToday
import com.soltezo.app.extensions.humanReadable
import com.soltezo.app.resolve.model.ProtectedShipment
import com.soltezo.app.tracker.model.DeliveryDateRange
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.tracker.model.enums.ShippingStatus

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class GetStringEstimatedDeliveryDateUseCaseImpl @Inject constructor(
    private val stringProvider: StringProvider,
    private val getRawEstimatedDeliveryDateUseCase: GetRawEstimatedDeliveryDateUseCase,
) : GetStringEstimatedDeliveryDateUseCase {
    override operator fun invoke(shipment: Shipment?, useShortMonth: Boolean): String {
        // A null shipment yields a null status and lands in else, so the !! calls in the matched
        // branches never see null.
        return when (shipment?.calculatedStatus) {
            ShippingStatus.INFO_RECEIVED, ShippingStatus.IN_TRANSIT, ShippingStatus.OUT_FOR_DELIVERY -> {
                val correctedEstimatedDeliveryDate = shipment!!.correctedEstimatedDeliveryDate
                val mostRecentEstimatedDeliveryCheckpoint =
                    shipment.mostRecentEstimatedDeliveryCheckpoint

                val actualEstimatedDelivery = getDeliveryDate(
                    date = correctedEstimatedDeliveryDate,
                    range = shipment.deliveryDateRange,
                    checkpoint = mostRecentEstimatedDeliveryCheckpoint,
                )
                // An empty result is returned bare, so no arriving text wraps a blank date.
                if (actualEstimatedDelivery.isNotEmpty()) {
                    stringProvider.getFormattedString(R.string.arriving, actualEstimatedDelivery)
                } else {
                    actualEstimatedDelivery
                }
            }

            ShippingStatus.AVAILABLE_FOR_PICKUP,
            ShippingStatus.DELIVERED,
            ShippingStatus.ATTEMPT_FAIL,
                -> {
                // useShortMonth affects only the checkpoint time; the fallback date ignores it.
                val format = if (useShortMonth) {
                    HumanReadableDateFormats.SHORT_MONTH_DAY_TIME
                } else {
                    HumanReadableDateFormats.SHORT_DOW_MONTH_DAY_TIME
                }

                // Finished shipments get no arriving prefix, even when they fall back to an
                // estimated date.
                shipment!!.getDeliveryCheckpoint?.date?.humanReadable(
                    format,
                    isUTCTimeZone = true
                )
                    ?: getDeliveryDate(
                        date = shipment.correctedEstimatedDeliveryDate,
                        range = shipment.deliveryDateRange,
                        checkpoint = shipment.mostRecentEstimatedDeliveryCheckpoint
                    )
            }

            else -> stringProvider.getFormattedString(R.string.empty_string)
        }
    }

    /**
     * Only the single estimated date is used here, so range and checkpoint are passed as null, and
     * the delivered time always uses the weekday format.
     */
    override operator fun invoke(shipment: ProtectedShipment?): String = when (shipment?.deliveryStatus) {
        ShippingStatus.INFO_RECEIVED, ShippingStatus.IN_TRANSIT, ShippingStatus.OUT_FOR_DELIVERY ->
            getDeliveryDate(shipment.estimatedDeliveryDate.correctToLocalTimezone(), null, null)
                .let { if (it.isNotEmpty()) stringProvider.getFormattedString(R.string.arriving, it) else it }
        ShippingStatus.AVAILABLE_FOR_PICKUP, ShippingStatus.DELIVERED, ShippingStatus.ATTEMPT_FAIL ->
            shipment.deliveryTime?.humanReadable(HumanReadableDateFormats.SHORT_DOW_MONTH_DAY_TIME, isUTCTimeZone = true)
                ?: getDeliveryDate(shipment.estimatedDeliveryDate.correctToLocalTimezone(), null, null)
        else -> stringProvider.getFormattedString(R.string.empty_string)
    }

    /**
     * Checks run in order: today, tomorrow, a weekday name within the next week, then a short date
     * that adds the year only when it differs from the current year.
     */
    fun getDeliveryDate(
        date: Date?,
        range: DeliveryDateRange?,
        checkpoint: ShipmentFeedEntry?
    ): String {
        val dateOrRange =
            getRawEstimatedDeliveryDateUseCase.invoke(date, range, checkpoint)

        return when {
            // A date takes precedence over a range when the raw use case gives both.
            dateOrRange?.date != null -> {
                if (DateUtils.isToday(dateOrRange.date.time)) {
                    stringProvider.getFormattedString(R.string.today)
                } else if (DateUtils.isToday(dateOrRange.date.time - 24 * 60 * 60 * 1000)) {
                    stringProvider.getFormattedString(R.string.tomorrow)
                } else if (dateOrRange.date.daysFromToday() in 1 until 7) {
                    dateOrRange.date.humanReadable(HumanReadableDateFormats.FULL_DOW)
                } else {
                    val year = dateOrRange.date.humanReadable(HumanReadableDateFormats.YEAR)
                    val currentYear = Calendar.getInstance().time.humanReadable(HumanReadableDateFormats.YEAR)
                    if (year != currentYear) {
                        dateOrRange.date.humanReadable(HumanReadableDateFormats.SHORT_DOW_MON_DAY_YEAR)
                    } else {
                        dateOrRange.date.humanReadable(HumanReadableDateFormats.SHORT_DOW_MONTH_DAY)
                    }
                }
            }

            dateOrRange?.range != null -> {
                // Range ends use US English month abbreviations and two-digit days regardless of
                // device locale, so March 5 to 9 becomes "Mar 05 - Mar 09".
                val startDateText = SimpleDateFormat("MMM dd", Locale.US).format(dateOrRange.range.startDate)
                val endDateText = SimpleDateFormat("MMM dd", Locale.US).format(dateOrRange.range.endDate)
                "$startDateText - $endDateText"
            }

            else -> stringProvider.getFormattedString(R.string.empty_string)
        }
    }
}
