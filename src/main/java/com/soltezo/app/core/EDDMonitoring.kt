/*
 * Sends one estimated-delivery-date viewed analytics event per shipment and screen through the
 * injected EventManager. A shipment is tracked only when its delivery range yields an arrival
 * date. The event carries the screen and its type, the data source, the UTC start and end dates,
 * the courier, the status and the minutes until arrival. firedEvents is the only record of what
 * has been sent and lives in this instance alone, so a new instance fires again. The list method
 * applies the single-shipment check to each shipment in order.
 */
package com.soltezo.app.core

import com.soltezo.app.analytics.events.EDDProvider
import com.soltezo.app.analytics.events.EDDScreen
import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.extensions.HumanReadableDateFormats
import com.soltezo.app.extensions.humanReadable
import com.soltezo.app.extensions.overrideTimeZone

import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EDDMonitoring @Inject constructor(val eventManager: EventManager) {
    /**
     * Maps the concatenated orderId and id to the screens already tracked for that shipment;
     * entries are added and never removed.
     */
    val firedEvents = LinkedHashMap<String, MutableList<EDDScreen>>()

    fun trackEDDViewedEventIfNeeded(shipment: Shipment, screen: EDDScreen) {
        val shipmentUuid = shipment.orderId + shipment.id

        // This early return is what stops duplicate events for the same shipment and screen.
        firedEvents[shipmentUuid]?.let {
            if (it.contains(screen)) {
                return
            }
        }

        val delivery = shipment.deliveryDateRange
        delivery?.let {
            val estimatedDeliveryStartDate = delivery.startDate
            val estimatedDeliveryEndDate = delivery.endDate
            // The end date is preferred as the arrival. A range with only a start date uses the
            // start, and one with neither sends and records nothing, so a later call may still
            // fire.
            val estimatedArrivalDate = estimatedDeliveryEndDate ?: estimatedDeliveryStartDate

            estimatedArrivalDate?.let { dateToLog ->
                firedEvents[shipmentUuid] = firedEvents[shipmentUuid] ?: mutableListOf()
                firedEvents[shipmentUuid]!!.add(screen)

                val screenType = when (screen) {
                    EDDScreen.ORDER_HISTORY, EDDScreen.ORDER_SUMMARY -> ScreenType.SCREEN
                    EDDScreen.MAP_DRAWER -> ScreenType.DRAWER
                    EDDScreen.MAP_CARD -> ScreenType.SCREENCARD
                }

                val source = delivery.source
                // Only the exact source "ml" maps to ML; any other value, including null, is
                // reported as COURIER.
                val provider =
                    if (source == "ml") EDDProvider.ML else EDDProvider.COURIER

                val eventMinStartDate = estimatedDeliveryStartDate?.humanReadable(
                    HumanReadableDateFormats.NUMERIC_YEAR_MONTH_DAY,
                    isUTCTimeZone = true
                )
                // A missing start stays null in the event, whereas a missing end becomes an empty
                // string.
                val eventMaxEndDate = estimatedDeliveryEndDate?.humanReadable(
                    HumanReadableDateFormats.NUMERIC_YEAR_MONTH_DAY,
                    isUTCTimeZone = true
                ).orEmpty()

                val eventCouriers = shipment.courier?.name
                val shippingStatusRawValue = shipment.calculatedStatus.value

                val now = System.currentTimeMillis()

                fun getDateTimeMilliseconds(date: Date): Long {
                    // Falls back to the raw epoch time when overrideTimeZone gives null.
                    return date.overrideTimeZone()?.time ?: date.time
                }

                // Arrival minus now, truncated to whole minutes. It is positive while the date is
                // ahead and negative once it has passed; an arrival 90 seconds ahead gives 1.
                val diffFromNowMinutes = TimeUnit.MINUTES.convert(
                    getDateTimeMilliseconds(dateToLog) - now,
                    TimeUnit.MILLISECONDS
                ).toInt()

                val event = TrackEvent.TrackEsimatedDeliveryDateDateDisplayIconViewed(
                    eventScreen = screen,
                    screenType = screenType,
                    dataSource = provider,
                    startDate = eventMinStartDate,
                    endDate = eventMaxEndDate,
                    orderID = shipment.orderId,
                    shipmentID = shipment.id,
                    courier = eventCouriers,
                    shippingStatus = shippingStatusRawValue,
                    estimatedArrivalInMinutes = diffFromNowMinutes,
                )
                eventManager.track(event)
            }
        }
    }

    fun trackEDDViewedEventsForShipmentList(shipments: List<Shipment>, screen: EDDScreen) {
        for (shipment in shipments) {
            trackEDDViewedEventIfNeeded(shipment, screen)
        }
    }
}
