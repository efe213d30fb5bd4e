/*
 * Sends a phone verification request for an order with two true flags and "1"; the block body
 * discards the result, so callers get Unit.
 */
package com.soltezo.app.api

import com.soltezo.app.model.request.RequestPhoneVerificationRequest

suspend fun RouteServiceImpl.requestPhoneVerificationCall(
    routeOrderNumber: String, request: RequestPhoneVerificationRequest
) {
    routeAppService.requestPhoneVerification(
        routeOrderNumber, true, true, request,
        "1"
    )
}
