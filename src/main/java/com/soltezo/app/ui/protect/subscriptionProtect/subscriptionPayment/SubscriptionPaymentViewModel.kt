/*
 * Drives the subscription payment screen through two state flows that the UI observes. On creation
 * it fetches the painted-door flag info on the io dispatcher. If info comes back, it logs a
 * modal-viewed event and puts the payment screen object into uiState. If the fetch returns null,
 * it sets navigation to the wait-list destination instead. onContinue fetches again only to log a
 * button-tapped event, and handleClose only sets shouldExit in uiState.
 */
package com.soltezo.app.ui.protect.subscriptionProtect.subscriptionPayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.ui.protect.subscriptionProtect.GetSubscriptionPaintedDoorFlagInfoUseCase
import com.soltezo.app.ui.protect.subscriptionProtect.SubPaintedDoorMonitoring

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SubscriptionPaymentViewModel @Inject constructor(
    val getSubscriptionPaintedDoorFlagInfo: GetSubscriptionPaintedDoorFlagInfoUseCase,
    val dispatchers: CoroutineDispatchProvider,
    val subPaintedDoorMonitoring: SubPaintedDoorMonitoring
) : ViewModel() {

    /**
     * Starts null and is set only when the init fetch returns null.
     */
    val _navigation = MutableStateFlow<NavDirections?>(null)
    val navigation = _navigation.asStateFlow()

    /**
     * Starts with flagInfo null and shouldExit false until init or handleClose changes it.
     */
    val _uiState = MutableStateFlow(SubscriptionPaymentUiState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch(dispatchers.io) {
            // Both branches write their flows from the io dispatcher, and a null result falls
            // through to the run block below.
            getSubscriptionPaintedDoorFlagInfo.invoke(ignoreSeenProperty = true)?.let { flagInfo ->
                val analytics = flagInfo.analytics
                // A flag with no treatment is reported as an empty string.
                subPaintedDoorMonitoring.eventManager.track(
                    TrackEvent.ProtectInAppProtectSubscriptionPaymentModalViewed(
                        getSubscriptionPaintedDoorFlagInfo.flag.treatment ?: "",
                        analytics.testRound,
                        analytics.subscriptionCommitLength,
                        analytics.subscriptionPrice,
                        analytics.freeTrialDays,
                    )
                )
                // copy keeps the current shouldExit, so an earlier handleClose is not undone.
                _uiState.update {
                    it.copy(
                        flagInfo = flagInfo.paymentScreenObject
                    )
                }
            } ?: run {
                // No flag info available: send the user to the wait list instead
                _navigation.value = ActionOnlyNavDirections(R.id.to_subscriptionWaitListFragment)
            }
        }
    }

    fun onContinue() {
        viewModelScope.launch(dispatchers.io) {
            // Fetches again rather than reading uiState, so a null result logs nothing; this
            // method never navigates or changes state.
            getSubscriptionPaintedDoorFlagInfo.invoke(ignoreSeenProperty = true)?.let { flagInfo ->
                val analytics = flagInfo.analytics
                subPaintedDoorMonitoring.eventManager.track(
                    TrackEvent.ProtectInAppProtectSubscriptionPaymentButtonTapped(
                        getSubscriptionPaintedDoorFlagInfo.flag.treatment ?: "",
                        analytics.testRound,
                        analytics.subscriptionCommitLength,
                        analytics.subscriptionPrice,
                        analytics.freeTrialDays,
                    )
                )
            }
        }
    }

    fun handleClose() {
        // Leaves navigation and flagInfo untouched.
        _uiState.update { it.copy(shouldExit = true) }
    }
}
