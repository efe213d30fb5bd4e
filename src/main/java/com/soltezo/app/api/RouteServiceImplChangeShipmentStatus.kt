/*
 * Forwards a shipment status change to routeAppService.
 */
package com.soltezo.app.api

import com.soltezo.app.model.ShippingStatus
import com.soltezo.app.tracker.repositories.model.ChangeShipmentStatusRequest

/**
 * Only the status goes into the request body; the other arguments are fixed literals.
 */
internal suspend fun RouteServiceImpl.callChangeShipmentStatus(
    orderId: String,
    shipmentId: String,
    status: ShippingStatus
) = routeAppService.changeShipmentStatus(
    false,
    orderId,
    shipmentId,
    ChangeShipmentStatusRequest(status),
    "4"
)
