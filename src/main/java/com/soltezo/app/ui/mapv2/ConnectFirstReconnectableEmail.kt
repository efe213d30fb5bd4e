/*
 * Starts a smart-tracking reconnection for the first disconnected email the current user can
 * reconnect, running it on the IO dispatcher.
 */
package com.soltezo.app.ui.mapv2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun MapV2ViewModel.connectFirstReconnectableEmail() {
    val firstReconnectable = sessionManager.currentUser
        ?.disconnectedEmailsThatCanReconnect { provider -> getEmailProviderStatus(provider).isSupported() }
        ?.firstOrNull() ?: return
    viewModelScope.launch(dispatchers.io) {
        startSmartTrackingConnection(firstReconnectable.address)
    }
}
