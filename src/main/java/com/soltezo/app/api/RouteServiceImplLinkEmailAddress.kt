/*
 * Links an email address through routeService, wrapped in a LinkOrUnlinkEmailRequest, with
 * skipAuth true.
 */
package com.soltezo.app.api

import com.soltezo.app.model.request.LinkOrUnlinkEmailRequest

/**
 * Unlike the other wrappers, apiVersion here is an Int chosen by the caller rather than a fixed
 * string.
 */
suspend inline fun RouteServiceImpl.linkEmail(
    email: String,
    apiVersion: Int
) {
    // The call's result is discarded, so this returns Unit, while exceptions from the suspend call
    // still reach the caller.
    routeService.linkEmail(
        skipAuth = true,
        linkEmailRequest = LinkOrUnlinkEmailRequest(email),
        apiVersion = apiVersion
    )
}
