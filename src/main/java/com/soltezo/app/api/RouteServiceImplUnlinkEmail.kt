/*
 * Unlinks an email by wrapping it in a request for routeService.
 */
package com.soltezo.app.api

import com.soltezo.app.model.request.LinkOrUnlinkEmailRequest

suspend fun RouteServiceImpl.unlinkEmail(email: String) =
    routeService.unlinkEmail(true, LinkOrUnlinkEmailRequest(email), "1")
