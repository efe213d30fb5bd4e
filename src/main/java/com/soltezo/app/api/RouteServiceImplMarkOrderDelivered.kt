/*
 * Marks a whole order as delivered through routeAppService, with skipAuth true and API version 3.
 */
package com.soltezo.app.api

suspend inline fun RouteServiceImpl.markOrderAsDelivered(
    orderId: String
) = routeAppService.markOrderAsDelivered(
    skipAuth = true,
    orderId = orderId,
    apiVersion = "3"
)
