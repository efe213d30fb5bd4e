/*
 * Fetches a share link for one order through routeAppService, with skipAuth true and API version
 * 3.
 */
package com.soltezo.app.api

suspend inline fun RouteServiceImpl.getShareOrderLink(
    orderId: String,
) = routeAppService.getShareOrderLink(
    skipAuth = true,
    orderId = orderId,
    apiVersion = "3"
)
