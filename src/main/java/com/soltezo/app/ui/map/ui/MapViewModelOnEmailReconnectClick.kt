/*
 * Opens the email connection flow for the first disconnected account, passing its address, then
 * hides that card.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.analytics.events.TappedAction

internal suspend fun MapViewModel.onEmailReconnectClick() {
    disconnectedAccountMutexHandler.getFirstOrNull()?.let { disconnectedUiItem ->
        disconnectedUiItem.emailAddress?.let { emailAddress ->
            trackTappedEvent(TappedAction.RECONNECT_EMAIL)
            _navigation.value = MapFragmentDirections.actionToEmailConnectionNavGraph(
                connectionSource = ConnectionSource.RECONNECT_EMAIL_MESSAGE,
                emailAddress = emailAddress,
            )
            hideCurrentDisconnectedCard()
        }
    }
}
