/*
 * When invoked, launches the view model's email-reconnect-click handler on its IO dispatcher
 * within its scope.
 */
package com.soltezo.app.ui.map.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class EmailReconnectClickAction(private val receiver: MapViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch(receiver.dispatchers.io) { receiver.onEmailReconnectClick() }
    }
}
