/*
 * Sends a verification code and email to routeService and discards whatever the call returns.
 */
package com.soltezo.app.api

import com.soltezo.app.api.model.request.EmailVerificationRequest

/**
 * Unlike the other calls here, apiVersion comes from the caller as an Int.
 */
suspend fun RouteServiceImpl.verifyEmail(verificationCode: String, email: String, apiVersion: Int) {
    routeService.verifyEmail(
        true,
        EmailVerificationRequest(verificationCode, email),
        apiVersion
    )
}
