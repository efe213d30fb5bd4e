/*
 * Creates a tracked order through routeAppService.
 */
package com.soltezo.app.api

import com.soltezo.app.tracker.repositories.model.CreateOrderRequest

/**
 * The four strings go, in this order, into one request body.
 */
internal suspend fun RouteServiceImpl.callCreateOrder(
    trackingNumber: String,
    merchantId: String,
    merchantName: String,
    trackingUrl: String
) = routeAppService.createOrder(
    true,
    "1",
    CreateOrderRequest(
        trackingNumber,
        merchantId,
        merchantName,
        trackingUrl
    )
)
