/*
 * Handles a tap on a stack of pins. It first records an analytics event with the stack size, then
 * reports a cluster click to the UI carrying only the shipment pins.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.analytics.events.ScreenType
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.mapv2.events.MapV2MonitoringImpl
import com.soltezo.app.ui.map.domain.mapContent.MapPin
import com.soltezo.app.ui.mapv2.ui.MapUIAction
import commons.trackEvent

class StackedPinsTappedHandler(
    private val useCase: GetGodViewContentUseCase,
    private val onUIActionPerformed: (MapUIAction) -> Unit,
) : (List<MapPin>) -> Unit {
    override fun invoke(cluster: List<MapPin>) {
        // The cast relies on the use case holding a MapV2MonitoringImpl.
        val monitoring = useCase.monitoring as MapV2MonitoringImpl
        monitoring
            .trackEvent(
                TrackEvent.TrackMapStackedPinsTapped(
                    ScreenViewed.STACKED_PINS,
                    ScreenType.DRAWER,
                    cluster.size,
                ),
            )
        // Non-shipment pins are dropped here but are still counted in the event size. For example,
        // three pins with one non-shipment pin log 3 and send 2.
        val shipmentPins = cluster.filterIsInstance<MapPin.Shipment>()
        onUIActionPerformed(MapUIAction.ShipmentClusterClicked(shipmentPins))
    }
}
