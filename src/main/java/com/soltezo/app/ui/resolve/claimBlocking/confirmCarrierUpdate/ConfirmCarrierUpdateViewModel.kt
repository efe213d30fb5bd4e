/*
 * Builds the confirmation screen's state once, in init, from the shipment on the active claim
 * supplied by the base flow view model. Later changes to the claim data are not pushed into
 * uiState by this class. It also reports screen views through ClaimBlockingMonitoring, tagged with
 * this screen's name.
 */
package com.soltezo.app.ui.resolve.claimBlocking.confirmCarrierUpdate

import com.soltezo.app.analytics.events.ResolveClaimBlockingScreenName
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.GetStringEstimatedDeliveryDateUseCase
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
class ConfirmCarrierUpdateViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    getStringEstimatedDeliveryDateUseCase: GetStringEstimatedDeliveryDateUseCase,
    private val monitoring: ClaimBlockingMonitoring,
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {
    /**
     * Kept private so that only this class can write state, while the UI reads the read-only
     * uiState.
     */
    private val _uiState =
        MutableStateFlow(ConfirmCarrierUpdateUiState())
    val uiState: StateFlow<ConfirmCarrierUpdateUiState> = _uiState.asStateFlow()

    init {
        // The null-safe chains leave trackingStatus or location null when the shipment, its
        // delivery status or its latest checkpoint is missing. The screen then shows empty text
        // for those fields.
        _uiState.update { currentState ->
            currentState.copy(
                trackingStatus = activeClaimData.data.shipment?.deliveryStatus?.title,
                location = activeClaimData.data.shipment?.mostRecentCheckpoint?.location,
                estimatedDelivery = getStringEstimatedDeliveryDateUseCase(activeClaimData.data.shipment),
            )
        }
    }

    /**
     * Keeps the back button visible on this dialog step.
     */
    override fun getContent(): DialogContent = DialogContent(hideBackButton = false)

    /**
     * Sends the active claim and the CONFIRM_CARRIER_UPDATE screen name to monitoring, with null
     * as the third argument.
     */
    override fun onScreenViewed() =
        monitoring.trackQuestionnaireScreenViewed(
            activeClaimData,
            ResolveClaimBlockingScreenName.CONFIRM_CARRIER_UPDATE,
            null,
        )
}
