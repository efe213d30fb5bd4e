/*
 * Backs the claim-blocking step that asks the user to confirm the shipment's tracking number. On
 * creation it reads the active claim's shipment into a read-only UI state. The screen reports
 * views to the monitoring helper, and a yes or no answer sets a navigation event, either to the
 * carrier-update step or to the tracking-number entry step.
 */
package com.soltezo.app.ui.resolve.claimBlocking.confirmTrackingNumber

import androidx.navigation.ActionOnlyNavDirections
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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConfirmTrackingNumberViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    private val monitoring: ClaimBlockingMonitoring,
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {

    /**
     * Read-only view of the state, assigned once in init, so callers cannot write to the mutable
     * flow behind it.
     */
    val uiState: StateFlow<ConfirmTrackingNumberUiState>

    init {
        val mutableUiState = MutableStateFlow(ConfirmTrackingNumberUiState())
        uiState = mutableUiState.asStateFlow()
        val shipment = activeClaimData.data.shipment
        // A missing shipment or missing tracking number yields an empty string, so the screen
        // shows a blank value instead of failing.
        val trackingNumber = shipment?.trackingNumber ?: ""
        mutableUiState.value = ConfirmTrackingNumberUiState(trackingNumber = trackingNumber)
    }

    /**
     * Always true, marking this screen as part of the claim-blocking flow to the base class.
     */
    override val isClaimBlockingFlow: Boolean
        get() = true

    override fun onScreenViewed() {
        monitoring.trackQuestionnaireScreenViewed(
            claimData = activeClaimData,
            screenName = ResolveClaimBlockingScreenName.CONFIRM_TRACKING_NUMBER,
            enterClaimFlow = null,
        )
    }

    /**
     * Keeps the back button visible on this step.
     */
    override fun getContent(): DialogContent {
        return DialogContent(hideBackButton = false)
    }

    /**
     * Yes accepts the shown number and moves on to confirming the carrier update.
     */
    fun onYesClicked() {
        _navigation.value =
            Event(ActionOnlyNavDirections(R.id.action_confirmTrackingNumberFragment_to_confirmCarrierUpdateFragment))
    }

    /**
     * No leads to the screen where the user types a tracking number instead.
     */
    fun onNoClicked() {
        _navigation.value =
            Event(ActionOnlyNavDirections(R.id.action_confirmTrackingNumberFragment_to_enterTrackingNumberFragment))
    }
}
