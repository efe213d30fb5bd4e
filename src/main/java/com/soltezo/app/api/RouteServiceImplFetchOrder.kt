/*
 * Fetches one order by id through routeAppService, with skipAuth true and API version 4.
 */
package com.soltezo.app.api

suspend inline fun RouteServiceImpl.getOrder(
    orderId: String,
) = routeAppService.getOrder(
    skipAuth = true,
    orderId = orderId,
    apiVersion = "4"
)
