/*
 * Turns the repository's stream of map orders into a stream of god-view content lists. It does
 * this by wrapping that stream in a GodViewFlow with an empty order-info map. The use case also
 * carries the monitoring, pin-position and geocoding dependencies, and the analytics handlers read
 * monitoring from it.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.location.repositories.geocode.RouteGeocoder
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.ui.mapv2.events.MapV2Monitoring
import com.soltezo.app.ui.mapv2.events.MapV2MonitoringImpl
import com.soltezo.app.ui.mapv2.ui.MapboxContent
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.ui.mapv2.ui.MapUIAction
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetGodViewContentUseCase @Inject constructor(
    monitoring: MapV2MonitoringImpl,
    val orderRepository: OrderRepository,
    val getMapShipmentPinPosition: GetMapShipmentPinPositionUseCase,
    val routeGeocoder: RouteGeocoder,
) {

    /**
     * Stored as the interface type, but the handlers cast it back to the implementation. That cast
     * holds because the constructor accepts only MapV2MonitoringImpl.
     */
    val monitoring: MapV2Monitoring = monitoring

    /**
     * Each call gets a fresh HashMap, and collecting the returned flow more than once reuses that
     * same map.
     */
    operator fun invoke(onUIActionPerformed: (MapUIAction) -> Unit): Flow<List<MapContent.GodView>> =
        GodViewFlow(orderRepository.observeMapOrders(), HashMap(), this, onUIActionPerformed)

    companion object {
        @JvmField
        val GOD_MODE_CAMERA_ZOOM = MapboxContent.CameraZoom.DEFAULT
    }
}
