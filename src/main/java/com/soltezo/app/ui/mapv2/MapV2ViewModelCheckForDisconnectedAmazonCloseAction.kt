package com.soltezo.app.ui.mapv2

import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.TappedAction
import kotlinx.coroutines.launch

/**
 * Hides the current Amazon disconnected card, tracks the tap and runs the
 * close handling on the IO dispatcher.
 */
class MapV2ViewModelCheckForDisconnectedAmazonCloseAction(receiver: MapV2ViewModel) :
    () -> Unit {
    val receiver: MapV2ViewModel = receiver;
    override operator fun invoke() {
        receiver.hideCurrentDisconnectedCard()
        receiver.trackTappedEvent(TappedAction.CLOSED_AMAZON_SIGN_IN_CARD)
        // Launched in viewModelScope on IO after the card is hidden and the tap tracked, so it is
        // cancelled if the view model is cleared.
        receiver.viewModelScope.launch(receiver.dispatchers.io) {
            receiver.dismissAmazonDisconnect()
        }
    }
}
