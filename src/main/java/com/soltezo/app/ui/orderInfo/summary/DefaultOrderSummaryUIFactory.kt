/*
 * Turns an `OrderInfo` into order-summary UI models: one status cell with title, body and optional
 * date, and a list of shipment cells. Each shipment cell gets a header and sub-header, a warning,
 * and a copy of its feed with an "order placed" entry added at the end. An order with no shipments
 * gets one fallback card instead. Texts come from `StringProvider` and string resources. Estimated
 * dates come from the estimated-delivery use cases, and the delivered location comes from
 * `GetDeliveryPlaceUseCase`.
 */
package com.soltezo.app.ui.orderInfo.summary

import android.text.format.DateUtils
import com.soltezo.app.core.GetRawEstimatedDeliveryDateUseCase
import com.soltezo.app.R
import com.soltezo.app.core.GetStringEstimatedDeliveryDateUseCase
import com.soltezo.app.core.StringProvider
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.extensions.humanReadable
import com.soltezo.app.extensions.HumanReadableDateFormats
import com.soltezo.app.resources.utils.TextResourceOrString
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.tracker.model.WarningAlert
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.ShipmentFeedEntryType
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.enums.TrackingMethod
import com.soltezo.app.tracker.model.order.NetworkOrderSource
import com.soltezo.app.tracker.model.order.NetworkOrderStatus
import com.soltezo.app.ui.mapv2.GetDeliveryPlaceUseCase
import com.soltezo.app.ui.orderInfo.summary.compose.OrderSummaryOrderStatusCell
import com.soltezo.app.ui.orderInfo.summary.model.OrderSummaryShipmentCell
import com.soltezo.app.util.getDeliveredDateFromFeed
import com.soltezo.app.util.getStatus
import com.soltezo.app.util.isCanceledByEmailWarning
import com.soltezo.app.util.isCanceledByMerchantWarning
import com.soltezo.app.util.isDeliveryMethodDigitalOrder
import com.soltezo.app.util.isDeliveryMethodShipToStore
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class DefaultOrderSummaryUIFactory @Inject constructor(
    private val getStringEstimatedDeliveryDateUseCase: GetStringEstimatedDeliveryDateUseCase,
    private val getRawEstimatedDeliveryDate: GetRawEstimatedDeliveryDateUseCase,
    private val deliveryPlaceUseCase: GetDeliveryPlaceUseCase,
    val stringProvider: StringProvider
) : OrderSummaryUIFactory {

    /**
     * Builds a synthetic feed entry with no location or coordinates. Its message is empty for
     * app-sourced orders. Otherwise it holds the order date, for example "Mon, Mar 04".
     */
    fun createOrderPlacedShipmentEntry(orderInfo: OrderInfo): ShipmentFeedEntry {
        val description = stringProvider.getFormattedString(R.string.order_placed)
        val eventTime = orderInfo.order.let {
            if (it.source == NetworkOrderSource.APP) {
                ""
            } else {
                // A new formatter is built on each call, so no `SimpleDateFormat`, which is not
                // thread-safe, is shared.
                SimpleDateFormat("EEE, MMM dd", Locale.US).format(it.orderDate)
            }
        }

        return ShipmentFeedEntry(
            location = null, date = null, lat = null, lon = null,
            title = description,
            message = eventTime,
            type = ShipmentFeedEntryType.DEFAULT
        )
    }

    /**
     * Returns null when there is more than one shipment. With zero shipments it still builds a
     * cell, with `shipment` null, so no date is available.
     */
    override fun createOrderSummaryOrderStatusCell(orderInfo: OrderInfo): OrderSummaryOrderStatusCell? {
        // Any branch whose body does not come from a date clears this, which suppresses
        // `dateText`.
        var showDate = true
        if (orderInfo.shipments.size > 1) return null
        val shipment = orderInfo.shipments.firstOrNull()

        // An order available for pickup counts as delivered for both the title and the body.
        val isDelivered = orderInfo.shippingStatus == ShippingStatus.DELIVERED ||
                          orderInfo.shippingStatus == ShippingStatus.AVAILABLE_FOR_PICKUP
        val deliveryMethod: DeliveryMethod? = shipment?.deliveryMethod

        val titleId: Int = if (isDelivered) {
            when (deliveryMethod) {
                DeliveryMethod.DIGITAL -> {
                    R.string.order_summary_delivered_digital_order_header
                }
                DeliveryMethod.SHIP_TO_STORE -> {
                    R.string.order_summary_delivered_in_store_pickup_header
                }
                else -> {
                    R.string.delivered
                }
            }
        } else {
            R.string.order_summary_estimated_delivery
        }

        val deliveredDate: Date? = shipment?.getDeliveredDateFromFeed()
        // A delivered date from the feed wins. Otherwise the raw estimate is used: its exact date
        // first, then the end of its range.
        val entityDate: Date? = deliveredDate ?: shipment?.let { shipment ->
            val correctedEstimatedDeliveryDate = shipment.correctedEstimatedDeliveryDate
            val mostRecentEstimatedDeliveryCheckpoint = shipment.mostRecentEstimatedDeliveryCheckpoint
            val dateOrDeliveryRange = GetRawEstimatedDeliveryDateUseCase.invoke(
                correctedEstimatedDeliveryDate,
                shipment.deliveryDateRange,
                mostRecentEstimatedDeliveryCheckpoint
            )
            // For example, a range of the 3rd to the 5th with no single date yields the 5th.
            dateOrDeliveryRange?.date ?: dateOrDeliveryRange?.range?.endDate
        }

        // Declared without a value; the compiler requires every branch below to assign it exactly
        // once.
        val body: TextResourceOrString
        if (isDelivered) {
            when (deliveryMethod) {
                DeliveryMethod.DIGITAL -> {
                    body = TextResourceOrString(R.string.order_summary_delivered_digital_order_message)
                    showDate = false
                }
                DeliveryMethod.SHIP_TO_STORE -> {
                    body = TextResourceOrString(R.string.order_summary_delivered_pickup_message)
                    showDate = false
                }
                else -> {
                    if (entityDate != null)
                        body = entityDate.titleFromDate()
                    else {
                        body = TextResourceOrString(R.string.order_summary_delivered_no_edd_message)
                        showDate = false
                    }
                }
            }
        } else if (orderInfo.order.status == NetworkOrderStatus.CANCELED || orderInfo.shippingStatus == ShippingStatus.CANCELLED) {
            body = TextResourceOrString(R.string.shipping_status_cancelled)
            showDate = false
        } else {
            if (entityDate != null)
                body = entityDate.titleFromDate()
            else {
                body = TextResourceOrString(R.string.awaiting_eta)
                showDate = false
            }
        }
        var dateText: String? = null
        // A delivered date shows day and time. An estimate leaves `dateText` null on the first
        // line, so it falls through to the day-only format.
        if (showDate && entityDate != null) {
            dateText = if (deliveredDate == null) null else entityDate.humanReadable(HumanReadableDateFormats.SHORT_MONTH_DAY_TIME)
            dateText = dateText ?: entityDate.humanReadable(
                HumanReadableDateFormats.SHORT_MONTH_DAY
            )
        }

        return OrderSummaryOrderStatusCell(titleId, body, dateText)
    }

    /**
     * Maps each shipment to a cell. The `ifEmpty` block supplies a single card when there are
     * none, so the result is never empty.
     */
    override fun createOrderSummaryShipmentCells(orderInfo: OrderInfo): List<OrderSummaryShipmentCell> {
        val cells = orderInfo.shipments.map { shipment ->
            val trackerBucket = getStringEstimatedDeliveryDateUseCase(shipment, false)
            val packageStatus = shipment.getStatus()
            val shipmentFeed = shipment.shipmentFeed
            var subHeaderText: String? = null
            val headerText: String

            // Digital and ship-to-store are checked on the whole order and take precedence over
            // any shipment's own status.
            if (orderInfo.isDeliveryMethodDigitalOrder()) {
                headerText = stringProvider.getFormattedString(R.string.digital_order)
            } else if (orderInfo.isDeliveryMethodShipToStore()) {
                headerText = stringProvider.getFormattedString(R.string.in_store_pick_up)
            } else if (shipment.calculatedStatus == ShippingStatus.DELIVERED) {
                // The place is lowercased into the "delivered x" text. With no place, the plain
                // "delivered" text is used.
                val deliveryPlace = deliveryPlaceUseCase(shipmentFeed)
                headerText = deliveryPlace?.let {
                    stringProvider.getFormattedString(R.string.delivered_x, it.lowercase(Locale.ROOT))
                } ?: stringProvider.getFormattedString(R.string.delivered)
                // An empty bucket becomes a null sub-header rather than an empty line.
                subHeaderText = trackerBucket.ifEmpty {
                    null
                }
            } else {
                // With several shipments and a known bucket, the bucket becomes the header and the
                // status moves to the sub-header. A single shipment always shows its status as the
                // header.
                headerText = if (trackerBucket.isNotEmpty() && orderInfo.shipments.size > 1) {
                    subHeaderText = stringProvider.getFormattedString(packageStatus)
                    trackerBucket
                } else {
                    val statusText = stringProvider.getFormattedString(packageStatus)
                    // Only in-transit and out-for-delivery shipments without a bucket get the "no
                    // ETA" note.
                    if (shipment.calculatedStatus == ShippingStatus.IN_TRANSIT || shipment.calculatedStatus == ShippingStatus.OUT_FOR_DELIVERY) {
                        subHeaderText = stringProvider.getFormattedString(R.string.no_eta_provided_by_carrier)
                    }
                    statusText
                }
            }

            // The feed is copied before the entry is appended, so the shipment's own list is left
            // unchanged. The "order placed" entry ends up last.
            val shipmentFeedEntries = ArrayList(shipmentFeed).also { it.add(createOrderPlacedShipmentEntry(orderInfo)) }
            val shipmentFeedModified = shipment.copy(shipmentFeed = shipmentFeedEntries)

            var warning: WarningAlert? = null
            // Warnings apply only to undelivered shipments. If several conditions hold, the first
            // match wins: not trackable, then login wall, then cancelled.
            if (shipment.calculatedStatus != ShippingStatus.DELIVERED) {
                if (shipment.baseStatus == ShippingStatus.NOT_TRACKABLE) {
                    warning = WarningAlert.INVALID_TRACKING
                } else if (shipment.trackingMethod == TrackingMethod.LOGIN_WALL) {
                    warning = WarningAlert.TRACKING_HIDDEN
                } else if (shipment.calculatedStatus == ShippingStatus.CANCELLED) {
                    warning = WarningAlert.ORDER_CANCELED_BY_EMAIL
                }
            }

            OrderSummaryShipmentCell(headerText, subHeaderText, shipmentFeedModified, emptyList(), warning)
        }.ifEmpty {
            val shippingStatus = orderInfo.shippingStatus
            // The shipping status title is used when a status exists. Otherwise the text depends
            // on whether the order is cancelled.
            val subHeaderMessage: String? = shippingStatus?.let { stringProvider.getFormattedString(it.title) }
                ?: if (orderInfo.order.status != NetworkOrderStatus.CANCELED) {
                    stringProvider.getFormattedString(R.string.waiting_for_shipping_info)
                } else {
                    stringProvider.getFormattedString(R.string.order_cancelled)
                }

            val singleCard = OrderSummaryShipmentCell(
                header = subHeaderMessage.orEmpty(),
                subHeader = null,
                shipment = null,
                emptyStateShipmentFeed = listOf(createOrderPlacedShipmentEntry(orderInfo)),
                warningLabel = if (orderInfo.isCanceledByMerchantWarning()) {
                    WarningAlert.ORDER_CANCELED_BY_MERCHANT
                } else if (orderInfo.isCanceledByEmailWarning()) {
                    WarningAlert.ORDER_CANCELED_BY_EMAIL
                } else {
                    null
                }
            )

            listOf(singleCard)
        }

        return cells
    }

    companion object {
        /**
         * Subtracting 24 hours tests for tomorrow: a date tomorrow at 10:00 minus a day is today
         * at 10:00, which `isToday` accepts. Other dates show the full day of week.
         */
        private fun Date.titleFromDate(): TextResourceOrString {
            return when {
                DateUtils.isToday(time) -> {
                    TextResourceOrString(R.string.today)
                }
                DateUtils.isToday(time - 24 * DateUtils.HOUR_IN_MILLIS) -> {
                    TextResourceOrString(R.string.tomorrow)
                }
                else -> {
                    TextResourceOrString(string = humanReadable(HumanReadableDateFormats.FULL_DOW))
                }
            }
        }
    }
}
