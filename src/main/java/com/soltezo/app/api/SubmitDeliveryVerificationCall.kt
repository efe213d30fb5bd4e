/*
 * Submits a delivery verification for one issue of an order with a true flag and "1", returning
 * the service response directly.
 */
package com.soltezo.app.api

import com.soltezo.app.model.request.DeliveryVerificationRequest

suspend fun RouteServiceImpl.submitDeliveryVerificationCall(
    routeOrderNumber: String, issueId: String, request: DeliveryVerificationRequest
) = routeAppService.submitDeliveryVerification(
    true, routeOrderNumber, issueId, request,
    "1"
)
