/*
 * Decides whether Amazon orders can be imported for an email, returning a DataResult. The use case
 * first refreshes the session user, then checks that refreshed user in a fixed order: email
 * linkage, email connection, then Amazon sign-in. Each failed check becomes a RouteError through
 * ErrorManager.
 */
package com.soltezo.app.ui.addTrackInfo.v2.amazonflow.domain

import com.soltezo.app.extensions.orFalse

import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.data.RouteError
import com.soltezo.app.api.data.RouteErrorCategory
import com.soltezo.app.api.error.ErrorManager
import com.soltezo.app.api.model.EmailConnectionStatus
import com.soltezo.app.tracker.repositories.OrderRepository
import com.soltezo.app.ui.addTrackInfo.v2.amazonflow.domain.exception.EmailNotConnectedException
import com.soltezo.app.ui.addTrackInfo.v2.amazonflow.domain.exception.EmailNotLinkedException
import com.soltezo.app.ui.addTrackInfo.v2.amazonflow.domain.exception.UserNotSignedIntoAmazonException

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ImportOrdersFromAmazonUseCase @Inject constructor(
    val errorManager: ErrorManager,
    val sessionManager: SessionManager,
    val orderRepository: OrderRepository,
    val dispatcher: CoroutineDispatchProvider
) {

    fun getError(e: Exception): RouteError {
        return errorManager.makeError(RouteErrorCategory.CUSTOM_ERROR, exception = e)
    }

    suspend operator fun invoke(email: String): DataResult<Unit> {
        refreshUser(email)

        // True only when a linked email with this exact address is verified; a null user or email
        // list yields false.
        val isLinkedEmailVerified = sessionManager.currentUser?.linkedEmails?.any {
            it.address == email && it.isVerified
        }.orFalse()
        // Runs before the general connection check so that a verified but unconnected email gets
        // the more specific error.
        if (isLinkedEmailVerified && !isEmailConnected(email)) {
            return DataResult.Failure(getError(EmailNotLinkedException()))
        }

        if (!isEmailConnected(email)) {
            return DataResult.Failure(getError(EmailNotConnectedException()))
        }

        // A null user counts as not signed in.
        if (!sessionManager.currentUser?.isUserAmazonSignedIn.orFalse()) {
            return DataResult.Failure(getError(UserNotSignedIntoAmazonException()))
        }

        // Checks for Amazon orders; the result is not used.
        withContext(dispatcher.io) { orderRepository.getArmorPiercerOrdersInfo().isNotEmpty() }

        return DataResult.Success(Unit)
    }

    /**
     * Matches on address alone, ignoring verification.
     */
    fun isEmailConnected(email: String): Boolean {
        return sessionManager.currentUser?.connectedEmails()?.any { it.address == email }
            .orFalse()
    }

    /**
     * Refreshes once, then up to three more times, three seconds apart, while the connection stays
     * pending. At most four refreshes and about nine seconds of waiting occur. Any other status
     * stops the polling, including null when the email is absent.
     */
    suspend fun refreshUser(email: String) {
        sessionManager.refreshUser()

        // Re-polls the user up to three times while the email connection is still pending.
        repeat(3) {
            val status = sessionManager.currentUser?.linkedEmails
                ?.find { it.address == email }?.connection_status
            if (status == EmailConnectionStatus.CONNECTION_PENDING) {
                delay(3.toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
                sessionManager.refreshUser()
            } else {
                return
            }
        }
    }
}
