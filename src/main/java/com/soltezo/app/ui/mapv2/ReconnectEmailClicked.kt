/*
 * Handles a tap on the reconnect-email card by logging it, posting navigation to the email
 * connection graph for the first disconnected address, then hiding the card.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.core.model.Event

internal suspend fun MapV2ViewModel.reconnectEmailClicked() {
    // With no queued account or no address, nothing is logged, posted or hidden.
    disconnectedAccountMutexHandler.getFirstOrNull()?.emailAddress?.let { targetEmail ->
        trackTappedEvent(TappedAction.RECONNECT_EMAIL)
        _navigation.postValue(
            Event(
                MapV2FragmentDirections.actionToEmailConnectionNavGraph(
                    ConnectionSource.RECONNECT_EMAIL_MESSAGE,
                    targetEmail,
                    null
                )
            )
        )
        hideCurrentDisconnectedCard()
    }
}
