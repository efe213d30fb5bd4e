/*
 * Fetches recommendations for one order through routeAppService; unlike the order fetch, skipAuth
 * is false here.
 */
package com.soltezo.app.api

suspend inline fun RouteServiceImpl.getRecommendationsForOrder(
    orderId: String
) = routeAppService.getRecommendationsForOrder(
    skipAuth = false,
    orderId = orderId,
    apiVersion = "1"
)
