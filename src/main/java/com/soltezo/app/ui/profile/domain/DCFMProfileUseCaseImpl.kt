/*
 * Tracks a screen-view analytics event for the profile tab at most once per instance. It needs a
 * current user from the session manager and a true answer from the email-badge use case.
 */
package com.soltezo.app.ui.profile.domain

import com.soltezo.app.analytics.events.AdditionalEventParameters
import com.soltezo.app.analytics.events.ConnectionFailedMessagingLocationValues
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.SessionManager
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.profile.accounts.ShouldShowEmailBadgeUseCase
import javax.inject.Inject

class DCFMProfileUseCaseImpl @Inject constructor(
    private val sessionManager: SessionManager,
    private val eventManager: EventManager,
    private val shouldShowEmailBadge: ShouldShowEmailBadgeUseCase
) : DCFMProfileUseCase {

    /**
     * Never reset, so later calls on this instance track nothing more.
     */
    private var dispatcherConnectionFailedMessagingEventFired = false

    override fun fireDispatcherConnectionFailedMessaging() {
        // With no current user nothing happens and the flag stays false, so a later call can still
        // fire.
        sessionManager.currentUser?.let { user ->
            if (shouldShowEmailBadge(user, true) && !dispatcherConnectionFailedMessagingEventFired) {
                dispatcherConnectionFailedMessagingEventFired = true
                val event = TrackEvent.ViewScreen(
                    ScreenViewed.DISPATCHER_CONNECTION_FAILED_MESSAGING,
                    mapOf(
                        AdditionalEventParameters.LOCATION.value to ConnectionFailedMessagingLocationValues.PROFILE_TAB_MEATBALL.value
                    )
                )
                eventManager.track(event)
            }
        }
    }
}
