/*
 * Sends a connection request on viewModelScope for the linked email whose address matches
 * connectionInfo.emailAddress. On failure it shows the error; on success it tracks an event and
 * posts the address for exit navigation.
 */
package com.soltezo.app.ui.emailConnection

import androidx.lifecycle.viewModelScope

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.core.model.Event
import com.soltezo.app.core.repositories.model.EmailConnectionRequest

import kotlinx.coroutines.launch

fun LetsConnectViewModel.handleLogIn(
    emailConnectionRequest: EmailConnectionRequest,
) {
    viewModelScope.launch {
        // Returns silently, with no request and no UI signal, if there is no user, no linked
        // emails, no match, or a null id.
        val linkedEmailId = sessionManager.currentUser
            ?.linkedEmails
            ?.find { it.address == connectionInfo.emailAddress }
            ?.id?.toString() ?: return@launch
        val result = connectEmailRepository.connectEmail(linkedEmailId, emailConnectionRequest)
        when (result) {
            is DataResult.Failure -> result.showErrorMessage(true)
            is DataResult.Success -> {
                eventManager.track(
                    TrackEvent.EmailConnectionRequested(
                        provider = connectionInfo.provider.eventName,
                        source = successSource
                    )
                )
                // If the address is null, orEmpty posts "".
                _popExitNavigation.postValue(Event(connectionInfo.emailAddress.orEmpty()))
            }
        }
    }
}
