/*
 * Backs the claim-blocking screen where the user enters a tracking number and a carrier. Input
 * handlers update an immutable UI state exposed as a StateFlow. Continue copies that state into
 * the shared active claim data, sets isNavigating and posts a navigation event, and
 * onNavigationCompleted clears the flag afterwards.
 */
package com.soltezo.app.ui.resolve.claimBlocking.enterTrackingNumber

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ResolveClaimBlockingScreenName
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingMonitoring
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EnterTrackingNumberViewModel @Inject constructor(
	eventManager: EventManager,
	activeClaimHandler: ActiveClaimHandler,
	private val monitoring: ClaimBlockingMonitoring,
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler), DefaultLifecycleObserver {

	private val _uiState = MutableStateFlow(EnterTrackingNumberUiState())
	val uiState: StateFlow<EnterTrackingNumberUiState> = _uiState.asStateFlow()

	override fun onScreenViewed() {
		monitoring.trackQuestionnaireScreenViewed(
			activeClaimData,
			ResolveClaimBlockingScreenName.ENTER_TRACKING_NUMBER,
			null
		)
	}

	/**
	 * The primary button stays enabled whatever the input or error state.
	 */
	override fun getContent(): DialogContent = DialogContent(isPrimaryButtonEnabled = true)

	override val isClaimBlockingFlow: Boolean
		get() = true

	override fun onNavigationCompleted() {
		_uiState.update { uiState -> uiState.copy(isNavigating = false) }
	}

	private val routeOrderNumberRegEx by lazy {
		// The whole input must match: for example, RT followed by 13 digits is flagged, but RT
		// followed by 12 is not.
		Regex("RT[0-9|a-z|A-Z]{13,20}")
	}

	/**
	 * Runs on every resume, including a return from the next screen, so the claim holds user
	 * values only until they are written again by continue.
	 */
	override fun onResume(owner: LifecycleOwner) {
		activeClaimData.userProvidedTrackingNumber = ""
		activeClaimData.userProvidedCarrierName = ""
	}

	fun handleTrackingNumberChanged(trackingNumber: String) {
		// A Route order number is not a carrier's tracking number.
		val error = if (routeOrderNumberRegEx.matches(trackingNumber)) R.string.invalid_tracking_number else null
		// The error is recomputed on each change, so an input that does not match clears an
		// earlier error.
		_uiState.update { it.copy(trackingNumber = trackingNumber, trackingNumberErrorMessage = error) }
	}

	fun handleCarrierChanged(carrier: String) {
		_uiState.update { it.copy(carrier = carrier) }
	}

	fun handleContinueClicked() {
		activeClaimData.userProvidedTrackingNumber = uiState.value.trackingNumber
		activeClaimData.userProvidedCarrierName = uiState.value.carrier
		// The flag stays true until onNavigationCompleted resets it.
		_uiState.update { it.copy(isNavigating = true) }
		_navigation.value = Event(EnterTrackingNumberFragmentDirections.ActionEnterTrackingNumberFragmentToTransferringToClaimFragment())
	}
}
