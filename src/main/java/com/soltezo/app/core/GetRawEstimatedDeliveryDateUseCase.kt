/*
 * Picks one delivery estimate to show from up to three optional sources, in fixed priority: a
 * range with at least one bound set, then the estimated date, then the shipment feed entry's date.
 * It returns a DateOrDeliveryRange that fills either the single date or the range and leaves the
 * other null, or returns null when every source is missing.
 */
package com.soltezo.app.core

import com.soltezo.app.tracker.model.DeliveryDateRange
import com.soltezo.app.tracker.model.ShipmentFeedEntry

import java.util.Calendar
import java.util.Date

object GetRawEstimatedDeliveryDateUseCase {
    @JvmStatic
    operator fun invoke(
        estimatedDeliveryDate: Date?,
        estimatedDeliveryDateRange: DeliveryDateRange?,
        shipmentFeedEntry: ShipmentFeedEntry?
    ) = if (estimatedDeliveryDate != null || estimatedDeliveryDateRange != null || shipmentFeedEntry?.date != null) {
        when {
            // A range with neither bound set falls back to the single dates below
            estimatedDeliveryDateRange != null &&
                (estimatedDeliveryDateRange.startDate != null || estimatedDeliveryDateRange.endDate != null) -> {
                val startDate = estimatedDeliveryDateRange.startDate
                val endDate = estimatedDeliveryDateRange.endDate

                if (startDate != null && endDate != null) {
                    val startCalendar = Calendar.getInstance().apply { time = startDate }
                    val endCalendar = Calendar.getInstance().apply { time = endDate }
                    // Comparing era, year and day of year in the default time zone means a range
                    // from morning to evening of one day counts as the same day, so it collapses
                    // to its start date.
                    val isSameDay = startCalendar.get(Calendar.ERA) == endCalendar.get(Calendar.ERA) &&
                        startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR) &&
                        startCalendar.get(Calendar.DAY_OF_YEAR) == endCalendar.get(Calendar.DAY_OF_YEAR)

                    if (isSameDay) {
                        DateOrDeliveryRange(startDate, null)
                    } else {
                        DateOrDeliveryRange(null, SafeDeliveryDateRange(startDate, endDate))
                    }
                } else if (startDate == null && endDate != null) {
                    DateOrDeliveryRange(endDate, null)
                } else if (startDate != null && endDate == null) {
                    DateOrDeliveryRange(startDate, null)
                } else {
                    null
                }
            }
            estimatedDeliveryDate != null -> {
                DateOrDeliveryRange(estimatedDeliveryDate, null)
            }
            // Reached only when neither the range nor estimatedDeliveryDate gave a result, so the
            // feed entry's date is the last fallback.
            shipmentFeedEntry?.date != null -> {
                DateOrDeliveryRange(shipmentFeedEntry.date!!, null)
            }
            else -> null
        }
    } else {
        null
    }
}
