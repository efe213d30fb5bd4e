/*
 * Submits a police report for one issue of an order, forwarding both ids and the request with a
 * true flag and "1".
 */
package com.soltezo.app.api

import com.soltezo.app.model.request.SubmitPoliceReportRequest

suspend fun RouteServiceImpl.submitPoliceReportCall(
    routeOrderNumber: String, issueId: String, request: SubmitPoliceReportRequest
) = routeAppService.submitPoliceReport(
    true, routeOrderNumber, issueId, request,
    "1"
)
