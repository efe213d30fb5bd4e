/*
 * Handles a tap on a stack of map pins: it first logs an analytics event with the number of tapped
 * pins, then reports the shipment pins as a ShipmentClusterClicked action.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.map.events.MapMonitoringImpl
import commons.trackEvent

class ShipmentClusterClickHandler(
    private val useCase: GetGodViewContentUseCase,
    private val onUIAction: (MapUIAction) -> Unit,
) : (List<MapPin>) -> Unit {
    override fun invoke(pins: List<MapPin>) {
        (useCase.monitoring as MapMonitoringImpl).trackEvent(
            TrackEvent.TrackMapStackedPinsTapped(ScreenViewed.STACKED_PINS, ScreenType.DRAWER, pins.size)
        )

        // The logged count includes every pin, but the action carries only the MapPin.Shipment
        // entries.
        val shipmentPins = pins.filterIsInstance<MapPin.Shipment>()
        val action = MapUIAction.ShipmentClusterClicked(shipmentPins)
        onUIAction(action)
    }
}
