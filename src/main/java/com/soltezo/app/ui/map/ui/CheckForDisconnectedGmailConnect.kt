package com.soltezo.app.ui.map.ui

import com.soltezo.app.analytics.events.TappedAction

/**
 * Handler for the Gmail disconnected card connect action.
 */
fun MapViewModel.checkForDisconnectedGmailConnect() {
    hideCurrentDisconnectedCard()
    trackTappedEvent(TappedAction.DISPATCHER_TOAST_CONNECT)
    // tryEmit never suspends, so the intent is lost if it cannot be emitted immediately.
    _startGmailConnection.tryEmit(gmailConnectionUseCase.getGoogleChooseAccountIntent())
}
