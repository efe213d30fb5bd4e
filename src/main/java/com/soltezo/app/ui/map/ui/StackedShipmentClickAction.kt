/*
 * Handles a tap on a shipment in the stacked-pins drawer by logging an analytics event and then
 * passing the tap on to that pin's own click handler.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.map.domain.mapContent.MapPin
import com.soltezo.app.ui.map.events.MapMonitoringImpl
import commons.trackEvent

class StackedShipmentClickAction(private val model: MapViewModel, private val shipment: MapPin.Shipment) : (String) -> Unit {
    override fun invoke(it: String) {
        // The cast throws ClassCastException when model.monitoring is not a MapMonitoringImpl, and
        // in that case the pin handler below never runs.
        trackEvent(model.monitoring as MapMonitoringImpl, TrackEvent.TrackMapStackedShipmentsButtonTapped(
            screenName = ScreenViewed.STACKED_PINS,
            screenType = ScreenType.DRAWER,
            orderId = shipment.orderId,
            merchantId = shipment.merchantId
        ))
        // This runs after the event has been tracked, so the tap is recorded even if the handler
        // throws.
        shipment.onPinClicked.invoke()
    }
}
