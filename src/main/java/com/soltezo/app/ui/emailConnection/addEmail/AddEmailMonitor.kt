/*
 * Turns a tap on a provider's continue button into an analytics event sent through the injected
 * event manager.
 */
package com.soltezo.app.ui.emailConnection.addEmail

import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.EmailProvider
import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class AddEmailMonitor @Inject constructor(val eventManager: EventManager) {
    fun tappedContinueWithButton(provider: EmailProvider) = with(eventManager) {
        // Only Yahoo and Gmail map to tapped actions; any other provider records no event.
        when (provider) {
            EmailProvider.YAHOO -> track(TrackEvent.Tapped(TappedAction.CONTINUE_WITH_YAHOO, null))
            EmailProvider.GMAIL -> track(TrackEvent.Tapped(TappedAction.CONTINUE_WITH_GOOGLE, null))
            else -> {}
        }
    }
}
