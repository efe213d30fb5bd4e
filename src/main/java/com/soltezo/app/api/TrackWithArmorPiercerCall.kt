/*
 * Passes order id, shipment id, html and the nullable signed-in string to trackWithArmorPiercer
 * with "6", discarding the result.
 */
package com.soltezo.app.api

suspend fun RouteServiceImpl.trackWithArmorPiercerCall(
    orderId: String, shipmentId: String, html: String, isUserSignedIn: String?
) {
    routeAppService.trackWithArmorPiercer(
        true, orderId, shipmentId, html, "6", isUserSignedIn
    )
}
