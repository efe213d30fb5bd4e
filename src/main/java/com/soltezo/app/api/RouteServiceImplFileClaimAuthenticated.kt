/*
 * Files a claim for a route order number through routeAppService, forwarding the caller's request
 * as given.
 */
package com.soltezo.app.api

import com.soltezo.app.model.request.CreateIssueRequest

internal suspend fun RouteServiceImpl.callFileClaimAuthenticated(
    routeOrderNumber: String,
    request: CreateIssueRequest
) = routeAppService.fileClaimAuthenticated(
    true,
    routeOrderNumber,
    request,
    "1"
)
