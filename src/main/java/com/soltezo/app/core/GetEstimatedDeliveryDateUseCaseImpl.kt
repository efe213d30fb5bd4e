/*
 * Builds the short delivery-date text shown for a shipment. Each invoke overload branches on
 * shipping status, getDeliveryDate chooses between a date range and a single estimated date, and
 * getHumanizedDate renders one date relative to today. The range is used only when the
 * TrackEstimatedDeliveryDateRange flag is enabled, and only the Shipment overload supplies one.
 */
package com.soltezo.app.core

import android.text.format.DateUtils
import com.soltezo.app.R
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.extensions.correctToLocalTimezone
import com.soltezo.app.extensions.dayFullNameFormat
import com.soltezo.app.extensions.daysFromToday
import com.soltezo.app.extensions.humanReadableMonthFullDay
import com.soltezo.app.resolve.model.ProtectedShipment
import com.soltezo.app.tracker.model.DeliveryDateRange
import com.soltezo.app.tracker.model.enums.ShippingStatus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.time.Duration.Companion.days

class GetEstimatedDeliveryDateUseCaseImpl(
    private val featureFlagManager: FeatureFlagManager,
    private val stringProvider: StringProvider,
): GetEstimatedDeliveryDateUseCase {

    private fun emptyString() = stringProvider.getFormattedString(R.string.empty_string)

    @Suppress("LongMethod")
    private fun getDeliveryDate(shipmentDate: Date?, deliveryDateRange: DeliveryDateRange?): String {
        return when {
            shipmentDate == null && deliveryDateRange == null -> emptyString()
            (deliveryDateRange != null && (deliveryDateRange.startDate != null || deliveryDateRange.endDate != null))
                    && featureFlagManager.get(
                FeatureFlagType.TrackEstimatedDeliveryDateRange
            ).isEnabled -> {
                val startDate = deliveryDateRange.startDate
                val endDate = deliveryDateRange.endDate
                if (startDate != null && endDate != null) {
                    val calendarStartDate = Calendar.getInstance().apply {
                        time = startDate
                    }

                    val calendarEndDate = Calendar.getInstance().apply {
                        time = endDate
                    }
                    // Comparing era, year and day of year in the device calendar catches a range
                    // whose ends fall on the same local day. For example, 09:00 and 17:00 of one
                    // date are shown as a single humanized date instead of "X - X".
                    if (calendarStartDate.get(Calendar.ERA) == calendarEndDate.get(Calendar.ERA) &&
                            calendarStartDate.get(Calendar.YEAR) == calendarEndDate.get(Calendar.YEAR) &&
                            calendarStartDate.get(Calendar.DAY_OF_YEAR) == calendarEndDate.get(Calendar.DAY_OF_YEAR)) {
                        return getHumanizedDate(startDate)
                    }
                }
                // A two-ended range that spans several days skips the today/tomorrow wording and
                // always shows both month-day forms. A one-ended range is humanized from its known
                // end.
                return when {
                    startDate != null && endDate != null -> {
                        "${startDate.humanReadableMonthFullDay()} - ${endDate.humanReadableMonthFullDay()}"
                    }
                    startDate == null && endDate != null -> {
                        getHumanizedDate(endDate)
                    }
                    startDate != null && endDate == null -> {
                        getHumanizedDate(startDate)
                    }
                    else -> emptyString()
                }
            }
            shipmentDate != null -> getHumanizedDate(shipmentDate)
            else -> emptyString()
        }
    }

    private fun getHumanizedDate(date: Date): String {
        return when {
            DateUtils.isToday(date.time) -> stringProvider.getFormattedString(
                R.string.today
            )
            // Tomorrow is detected by shifting the date back 24 hours and checking whether that
            // lands on today. This runs before the weekday branch, so that branch only sees dates
            // that are neither today nor tomorrow.
            DateUtils.isToday(date.time - 1.days.inWholeMilliseconds) -> stringProvider.getFormattedString(
                R.string.tomorrow
            )
            date.daysFromToday() in 1..6 -> "${date.dayFullNameFormat()}"
            else -> {
                // Check for different year, and render date accordingly.
                val dateYear = SimpleDateFormat("yyyy", Locale.US).format(date)
                val todayYear = SimpleDateFormat("yyyy", Locale.US).format(Calendar.getInstance().time)
                // Years are compared as US-locale "yyyy" strings. A date in another year, past or
                // future, gets the year-first pattern, while same-year dates use the month-day
                // extension.
                if (dateYear != todayYear) {
                    SimpleDateFormat(
                        "yyyy, MMM dd",
                        Locale.US
                    ).format(date)
                } else {
                    "${date.humanReadableMonthFullDay()}"
                }
            }
        }
    }

    override fun invoke(shipment: Shipment?): String {
        // A null shipment yields a null status and lands in else, so shipment is known to be
        // non-null inside the named branches.
        return when (shipment?.status) {
            ShippingStatus.IN_TRANSIT,
            ShippingStatus.OUT_FOR_DELIVERY,
            -> {
                val deliveryDate = getDeliveryDate(
                    shipment.correctedEstimatedDeliveryDate,
                    shipment.deliveryDateRange
                )
                // The arriving string is formatted only when date text was produced, never around
                // an empty result.
                if (deliveryDate.isNotEmpty()) {
                    stringProvider.getFormattedString(
                        R.string.arriving,
                        deliveryDate
                    )
                } else deliveryDate
            }
            // These statuses show the date text alone, without the arriving wrapper.
            ShippingStatus.AVAILABLE_FOR_PICKUP,
            ShippingStatus.DELIVERED,
            ShippingStatus.ATTEMPT_FAIL,
            -> getDeliveryDate(
                shipment.correctedEstimatedDeliveryDate,
                shipment.deliveryDateRange
            )
            else -> emptyString()
        }
    }

    override fun invoke(shipment: ProtectedShipment?): String {
        return when (shipment?.deliveryStatus) {
            ShippingStatus.IN_TRANSIT,
            ShippingStatus.OUT_FOR_DELIVERY,
            -> {
                val deliveryDate =
                    getDeliveryDate(shipment.estimatedDeliveryDate.correctToLocalTimezone(), null)
                if (deliveryDate.isNotEmpty()) {
                    stringProvider.getFormattedString(
                        R.string.arriving,
                        deliveryDate
                    )
                } else deliveryDate
            }
            ShippingStatus.AVAILABLE_FOR_PICKUP,
            ShippingStatus.DELIVERED,
            ShippingStatus.ATTEMPT_FAIL,
            -> getDeliveryDate(shipment.estimatedDeliveryDate.correctToLocalTimezone(), null)
            else -> emptyString()
        }
    }
}
