/*
 * Handles the connect tap on the disconnected Gmail card: it hides the card, tracks the tap, then
 * emits the Google account-chooser intent for the screen.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.analytics.events.TappedAction

internal class CheckForDisconnectedGmailConnectAction(val viewModel: MapV2ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.hideCurrentDisconnectedCard()
        viewModel.trackTappedEvent(TappedAction.DISPATCHER_TOAST_CONNECT)
        viewModel._startGmailConnection.tryEmit(viewModel.gmailConnectionUseCase.getGoogleChooseAccountIntent())
    }
}
