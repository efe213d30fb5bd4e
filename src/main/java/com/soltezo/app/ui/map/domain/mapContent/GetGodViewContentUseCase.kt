/*
 * Bundles the repositories, geocoder, pin-position logic and monitoring that GodView map content
 * needs, so flows and click handlers receive them through one injected object.
 */
package com.soltezo.app.ui.map.domain.mapContent

import com.soltezo.app.location.repositories.geocode.RouteGeocoder
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.ui.map.domain.ShouldHideInactiveOrderUseCase
import com.soltezo.app.ui.map.events.MapMonitoring
import com.soltezo.app.ui.map.events.MapMonitoringImpl
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import javax.inject.Inject

class GetGodViewContentUseCase @Inject constructor(
    monitoring: MapMonitoringImpl,
    val orderRepository: OrderRepository,
    val getMapShipmentPinPosition: GetMapShipmentPinPositionUseCase,
    val shouldHideInactiveOrder: ShouldHideInactiveOrderUseCase,
    val routeGeocoder: RouteGeocoder
) {
    /**
     * Exposed as the interface, but always set from the MapMonitoringImpl argument, so
     * ShipmentClusterClickHandler's cast back to MapMonitoringImpl holds.
     */
    val monitoring: MapMonitoring = monitoring

    companion object {
        val GOD_MODE_CAMERA_ZOOM = MapboxContent.CameraZoom.DEFAULT
    }
}
