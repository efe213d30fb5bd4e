/*
 * Connects an email through routeAppService.
 */
package com.soltezo.app.api

import com.soltezo.app.core.repositories.model.EmailConnectionRequest

/**
 * The body is a block, so the service result is dropped and Unit is returned.
 */
internal suspend fun RouteServiceImpl.callConnectEmail(
    emailId: String,
    emailConnectionRequest: EmailConnectionRequest
) {
    routeAppService.connectEmail(
        true,
        "1",
        emailId,
        emailConnectionRequest
    )
}
