/*
 * Reports, as an analytics event, the connection status of a linked email after signup together
 * with the auth method used. It refreshes the user on the IO dispatcher. If the refresh fails, it
 * falls back to the cached session user. It then finds the linked email matching the given address
 * and maps the API status and the auth method onto the analytics enums. It tracks a single event,
 * and nothing is tracked when no user can be obtained.
 */
package com.soltezo.app.ui.onboarding.domain

import com.soltezo.app.analytics.events.EventProvider
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchers
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.model.EmailConnectionStatus
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.ui.onboarding.OnboardingAction
import javax.inject.Inject
import kotlinx.coroutines.withContext
import com.soltezo.app.analytics.events.EmailConnectionStatus as AnalyticsEmailConnectionStatus

class ReportSignUpEmailConnectionResultUseCase @Inject constructor(
    private val sessionManager: SessionManager,
    private val eventManager: EventManager,
    private val dispatchers: CoroutineDispatchers
) {
    /**
     * Runs from a coroutine and does its work on the IO dispatcher, returning after the event is
     * tracked or skipped.
     */
    suspend operator fun invoke(
        email: String,
        authMethod: OnboardingAction.AuthMethod
    ) {
        withContext(dispatchers.io) {
            val updatedUser = sessionManager.refreshUser()
                .run {
                    // A failed refresh falls back to the cached user, and any other DataResult
                    // case yields null, which skips reporting.
                    if (this is DataResult.Success) {
                        value
                    } else if (this is DataResult.Failure) {
                        sessionManager.currentUser
                    } else {
                        null
                    }
                }
                ?: run {
                    // Without a user (refreshed or cached) the signup results are not reported
                    return@withContext null
                }
            // The address comparison is exact and case-sensitive, and an email absent from
            // linkedEmails is reported as UNKNOWN.
            val connectionStatus = updatedUser.linkedEmails
                .firstOrNull { it.address == email }
                ?.connection_status ?: EmailConnectionStatus.UNKNOWN
            // This when is an exhaustive expression, so adding an API status without a branch here
            // fails compilation.
            val eventStatus = when (connectionStatus) {
                EmailConnectionStatus.NOT_ENABLED -> AnalyticsEmailConnectionStatus.NOT_ENABLED
                EmailConnectionStatus.CONNECTED -> AnalyticsEmailConnectionStatus.CONNECTED
                EmailConnectionStatus.CONNECTION_PENDING -> AnalyticsEmailConnectionStatus.CONNECTION_PENDING
                EmailConnectionStatus.CONNECTION_FAILED -> AnalyticsEmailConnectionStatus.CONNECTION_FAILED
                EmailConnectionStatus.DISCONNECTED -> AnalyticsEmailConnectionStatus.DISCONNECTED
                EmailConnectionStatus.TERMINATION_PENDING -> AnalyticsEmailConnectionStatus.TERMINATION_PENDING
                EmailConnectionStatus.TERMINATED -> AnalyticsEmailConnectionStatus.TERMINATED
                EmailConnectionStatus.UNKNOWN -> AnalyticsEmailConnectionStatus.UNKNOWN
            }
            val eventProvider = when (authMethod) {
                OnboardingAction.AuthMethod.GOOGLE -> EventProvider.GOOGLE
                OnboardingAction.AuthMethod.MICROSOFT -> EventProvider.MICROSOFT
                OnboardingAction.AuthMethod.YAHOO -> EventProvider.YAHOO
                OnboardingAction.AuthMethod.EMAIL -> EventProvider.EMAIL
            }

            eventManager.track(
                TrackEvent.GrowthOnboardingSignUpEmailConnectionResult(
                    status = eventStatus,
                    provider = eventProvider
                )
            )
        }
    }
}
