/*
 * Dismisses the disconnected Gmail card. Hiding and tracking run at once on the caller's thread,
 * while onGmailDisconnectClose runs later on the IO dispatcher in viewModelScope.
 */
package com.soltezo.app.ui.mapv2

import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.TappedAction
import kotlinx.coroutines.launch

internal class CheckForDisconnectedGmailDismissAction(val viewModel: MapV2ViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.hideCurrentDisconnectedCard()
        viewModel.trackTappedEvent(TappedAction.DISPATCHER_TOAST_DISMISS)
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            viewModel.onGmailDisconnectClose()
        }
    }
}
