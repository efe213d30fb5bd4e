/*
 * Hides the Gmail disconnected card and logs the dismiss tap, then runs the close handling on the
 * IO dispatcher without blocking.
 */
package com.soltezo.app.ui.map.ui

import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.TappedAction
import kotlinx.coroutines.launch

/**
 * Handler for dismissing the Gmail disconnected card.
 */
fun MapViewModel.onCheckForDisconnectedGmailClose() {
    hideCurrentDisconnectedCard()
    trackTappedEvent(TappedAction.DISPATCHER_TOAST_DISMISS)
    viewModelScope.launch(dispatchers.io) { onGmailDisconnectClose() }
}
