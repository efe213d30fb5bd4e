/*
 * Turns connection status updates for an email address into one-shot popup events, navigation
 * events and analytics. checkOnEmail collects the use case's update stream. For a connected or
 * failed status it first records a screen view through handleShowSmartTrackingPopup, then emits on
 * the matching popup flow. The two handler methods emit fixed route URIs on the navigation flow.
 * All three event flows are hot with no replay, so the UI must already be collecting when an event
 * is emitted or the event is lost.
 */
package com.soltezo.app.ui.emailConnection

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.model.EmailConnectionStatus
import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EmailParserStatusViewModel @Inject constructor(
    private val eventManager: EventManager,
    private val dispatcher: CoroutineDispatchProvider,
    emailParserConnectionUseCase: EmailParserConnectionUseCaseImpl,
) : ViewModel() {
    /**
     * The injected implementation is kept only through the EmailParserConnectionUseCase type, so
     * the rest of the class sees just that interface.
     */
    private val emailParserConnectionUseCase: EmailParserConnectionUseCase = emailParserConnectionUseCase

    /**
     * One slot of extra buffer with DROP_OLDEST means emit never suspends; if a collector falls
     * behind, only the newest pending URI is kept.
     */
    private val _internalDeeplinkNavigation = MutableSharedFlow<Uri>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val internalDeeplinkNavigation = _internalDeeplinkNavigation.asSharedFlow()

    private val _showTryAgainPopup = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val showTryAgainPopup = _showTryAgainPopup.asSharedFlow()

    private val _showEmailConnectedPopup = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val showEmailConnectedPopup = _showEmailConnectedPopup.asSharedFlow()

    fun handleShowSmartTrackingPopup(shouldTakeUserToEnhancedOnboarding: Boolean) {
        // Example: true gives "Actions Remain" and false gives "Could Not Connect To Ep", sent
        // under the "version" key.
        val reason = if (shouldTakeUserToEnhancedOnboarding) "Actions Remain" else "Could Not Connect To Ep"
        eventManager.track(
            TrackEvent.ViewScreen(
                ScreenViewed.SMART_TRACKING_ENABLED_POPUP,
                mapOf("version" to reason)
            )
        )
    }

    // Watches the connection status of the given address and shows the matching popup
    fun checkOnEmail(email: String) {
        viewModelScope.launch {
            // Each call launches its own collector, which runs until viewModelScope is cancelled;
            // a null update or any other status falls into the empty else branch.
            emailParserConnectionUseCase.receiveUpdates(email).collect { update ->
                when (update?.connection_status) {
                    EmailConnectionStatus.CONNECTED -> {
                        handleShowSmartTrackingPopup(true)
                        _showEmailConnectedPopup.emit(Unit)
                    }
                    EmailConnectionStatus.CONNECTION_FAILED -> {
                        handleShowSmartTrackingPopup(false)
                        _showTryAgainPopup.emit(Unit)
                    }
                    else -> {}
                }
            }
        }
    }

    fun handleAddAnotherEmail() {
        viewModelScope.launch {
            _internalDeeplinkNavigation.emit("route://connectedEmails".toUri())
        }
    }

    fun handleSmartTrackingTryAgain() {
        viewModelScope.launch {
            _internalDeeplinkNavigation.emit("route://variableOnboarding".toUri())
        }
    }
}
