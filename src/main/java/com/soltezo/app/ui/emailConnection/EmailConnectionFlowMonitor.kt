/*
 * Sends analytics for the email connection flow through EventManager. It covers the skip dialog
 * being viewed, its two buttons, skip taps and back navigation. Each method builds one TrackEvent
 * and tracks it at once, and no state is kept between calls.
 */
package com.soltezo.app.ui.emailConnection

import com.soltezo.app.analytics.events.ConnectionLocations
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class EmailConnectionFlowMonitor @Inject constructor(
    val eventManager: EventManager
) {
    /**
     * The popup's connect action counts as cancelling the skip, and its "no" action counts as
     * confirming it.
     */
    fun skipCancelled() = eventManager.track(TrackEvent.Tapped(TappedAction.EMAIL_REAL_TALK_POPUP_CONNECT, null))

    fun skipConfirmed() = eventManager.track(TrackEvent.Tapped(TappedAction.EMAIL_REAL_TALK_POPUP_NO, null))

    fun skipDialogViewed() {
        eventManager.track(TrackEvent.ViewScreen(ScreenViewed.EMAIL_REAL_TALK_POPUP, null))
    }

    fun skipTapped(skipTappedAction: TappedAction, provider: EmailProvider?) {
        // A null provider sends null params rather than an empty map.
        val params = provider?.let { mapOf("provider" to provider.eventName) }
        eventManager.track(TrackEvent.Tapped(skipTappedAction, params))
    }

    fun backEvent(location: ConnectionLocations) =
        eventManager.track(TrackEvent.Tapped(TappedAction.EMAIL_CONNECTION_BACK, mapOf("location" to location.value)))
}
