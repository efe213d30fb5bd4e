/*
 * Marks a single shipment of an order as delivered by sending a status request body through
 * routeAppService, with skipAuth false and API version 3.
 */
package com.soltezo.app.api

import com.soltezo.app.model.request.UpdateShipmentStatusRequest

/**
 * The status request sets only its middle argument, to 1, and passes null for the other two.
 */
suspend inline fun RouteServiceImpl.markShipmentAsDelivered(
    orderId: String,
    shipmentId: String
) = routeAppService.markShipmentAsDelivered(
    skipAuth = false,
    orderId = orderId,
    shipmentId = shipmentId,
    updateShipmentStatusRequest = UpdateShipmentStatusRequest(null, 1, null),
    apiVersion = "3"
)
