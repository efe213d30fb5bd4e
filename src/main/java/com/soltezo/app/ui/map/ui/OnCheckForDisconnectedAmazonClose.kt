/*
 * Hides the Amazon disconnected card and logs the close tap, then runs the close handling on the
 * IO dispatcher without blocking.
 */
package com.soltezo.app.ui.map.ui

import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.TappedAction
import kotlinx.coroutines.launch

/**
 * Handler for dismissing the Amazon disconnected card.
 */
fun MapViewModel.onCheckForDisconnectedAmazonClose() {
    hideCurrentDisconnectedCard()
    trackTappedEvent(TappedAction.CLOSED_AMAZON_SIGN_IN_CARD)
    viewModelScope.launch(dispatchers.io) { onAmazonDisconnectClose() }
}
