/*
 * Verifies a phone for a given order number through routeAppService and discards whatever the call
 * returns.
 */
package com.soltezo.app.api

import com.soltezo.app.resolve.model.VerifyPhoneRequest

suspend fun RouteServiceImpl.verifyPhone(routeOrderNumber: String, verifyPhoneRequest: VerifyPhoneRequest) {
    routeAppService.verifyPhone(true, true, routeOrderNumber, verifyPhoneRequest, "1")
}
