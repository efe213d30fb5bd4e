/*
 * Suspending action that saves a seen record for one shipment through the use case's order
 * repository. The record holds the shipment and order ids, the corrected estimated delivery date
 * and the current date.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.database.model.Shipment
import com.soltezo.app.database.model.ShipmentSeen
import com.soltezo.app.ui.map.domain.mapContent.GetShipmentContentUseCase

class MarkShipmentAsSeenAction(
    private val useCase: GetShipmentContentUseCase,
    private val shipment: Shipment,
) {
    suspend operator fun invoke() {
        useCase.orderRepository.setShipmentSeen(
            ShipmentSeen(
                shipment.id,
                shipment.orderId,
                shipment.correctedEstimatedDeliveryDate,
                useCase.dateTimeProvider.getDate(),
            ),
        )
    }
}
