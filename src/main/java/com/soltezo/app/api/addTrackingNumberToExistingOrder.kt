/*
 * Attaches a tracking number to an existing order through safeApiCall, using RouteServiceImpl's
 * public fields.
 */
package com.soltezo.app.api

import com.soltezo.app.tracker.repositories.model.AddTrackingNumberRequest

suspend fun RouteServiceImpl.addTrackingNumberToExistingOrder(orderId: String, trackingNumber: String): DataResult<Unit> =
    safeApiCall(
        eventManager = eventManager,
        connectivity = connectivity,
        dispatcher = dispatchers.io,
        outageMonitor = outageMonitor
    ) {
        // The order id fills the path, while the tracking number is wrapped in an
        // AddTrackingNumberRequest body.
        routeAppService.addTrackingToExistingOrder(
            xDemoInstall = false,
            pathEndpointVersion = "1",
            pathOrderId = orderId,
            requestTrackNum = AddTrackingNumberRequest(trackingNumber)
        )
    }
