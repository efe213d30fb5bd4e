/*
 * Reconnects smart tracking for the first disconnected email whose provider is supported,
 * launching on the IO dispatcher. It returns early when there is no user or no such email.
 */
package com.soltezo.app.ui.map.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun MapViewModel.handleSmartTrackingDisconnectedTapped() {
    val currentUser = sessionManager.currentUser ?: return
    val emailToConnect =
        currentUser.disconnectedEmailsThatCanReconnect { providerKey ->
            getEmailProviderStatus(providerKey).isSupported()
        }.firstOrNull() ?: return
    viewModelScope.launch(dispatchers.io) { connectSmartTracking(emailToConnect.address) }
}
