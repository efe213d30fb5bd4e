package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.database.model.LatLngModel
import com.soltezo.app.database.model.OrderInfo
import com.soltezo.app.database.model.canBeShipmentCard
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.ui.map.domain.mapContent.MapPin
import com.soltezo.app.ui.mapv2.ui.MapContent
import com.soltezo.app.ui.mapv2.ui.MapUIAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each list of map orders into the god view: one pin per shipment with a known position.
 */
class ShipmentPinCollector(
    private val downstream: FlowCollector<List<MapContent.GodView>>,
    private val orderInfos: HashMap<String, OrderInfo>,
    private val useCase: GetGodViewContentUseCase,
    private val onUIActionPerformed: (MapUIAction) -> Unit,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        orderInfos.clear()
        (value as List<*>).forEach { (it as OrderInfo).let { info -> orderInfos[info.order.id] = info } }
        val pins = orderInfos.values.flatMap { info ->
            val destination = useCase.routeGeocoder.getLatLon(info.order.calculatedShippingDetails?.toString())
                ?.let { LatLngModel(it.first, it.second) }
            info.shipments.filter { it.canBeShipmentCard() }.mapNotNull { shipment ->
                val position = GetMapShipmentPinPositionUseCase(shipment, destination) ?: return@mapNotNull null
                val status = shipment.calculatedStatus
                MapPin.Shipment(
                    "${shipment.orderId}${shipment.id}", position, shipment.orderId, info.merchant.id,
                    info.merchant.name, info.merchant.safeLogoUrl.orEmpty(),
                    status == ShippingStatus.DELIVERED || status == ShippingStatus.AVAILABLE_FOR_PICKUP,
                    status.title, ShipmentPinClickAction(shipment.orderId, info.merchant.id, onUIActionPerformed),
                )
            }
        }
        downstream.emit(
            if (pins.isEmpty()) emptyList() else listOf(
                MapContent.GodView(
                    MapContent.Card.GodView(GodViewCardViewedHandler(useCase)),
                    MapContent.MapboxState.GodView(
                        pins, GetGodViewContentUseCase.GOD_MODE_CAMERA_ZOOM,
                        StackedPinsTappedHandler(useCase, onUIActionPerformed),
                    ),
                ),
            ),
        )
    }
}
