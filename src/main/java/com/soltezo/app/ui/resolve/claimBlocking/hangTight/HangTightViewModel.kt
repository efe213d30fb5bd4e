/*
 * Backs a claim-blocking screen that tells the user to wait. At construction it copies the active
 * claim's merchant name, formatted claim-window start date, tracking number and deflection flow
 * into a StateFlow for the UI. Screen views are reported through the claim-blocking monitoring
 * under a fixed screen name. Okay posts a close event, and the additional-info action emits a
 * navigation event to the package-arrival question; activeClaimData, _close and _navigation are
 * inherited state.
 */
package com.soltezo.app.ui.resolve.claimBlocking.hangTight

import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ResolveClaimBlockingScreenName
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.extensions.humanReadableMonthDayYear
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingMonitoring
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class HangTightViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    private val monitoring: ClaimBlockingMonitoring,
) : BaseResolveFlowViewModel(
    eventManager,
    activeClaimHandler,
) {

    /**
     * Only this class writes the state; the UI reads the read-only view exposed below.
     */
    private val _uiState = MutableStateFlow(HangTightUiState())
    val uiState: StateFlow<HangTightUiState> = _uiState.asStateFlow()

    init {
        // The whole state is replaced rather than copied. A claim with no window start date or no
        // shipment shows an empty string instead of null.
        _uiState.update {
            HangTightUiState(
                merchantName = activeClaimData.data.merchantName,
                claimFileWindowStart = activeClaimData.data.claimFileWindowStart
                    ?.humanReadableMonthDayYear().orEmpty(),
                trackingNumber = activeClaimData.data.shipment?.trackingNumber.orEmpty(),
                claimDeflectionFlow = activeClaimData.data.claimDeflectionFlow,
            )
        }
    }

    /**
     * This screen always reports itself as part of the claim-blocking flow.
     */
    override val isClaimBlockingFlow: Boolean
        get() = true

    override fun onScreenViewed() {
        // A null enterClaimFlow is passed because this screen offers no choice to enter the claim
        // flow.
        monitoring.trackQuestionnaireScreenViewed(
            claimData = activeClaimData,
            screenName = ResolveClaimBlockingScreenName.HANG_TIGHT,
            enterClaimFlow = null,
        )
    }

    /** Okay ends the flow, as the other deflection end screens do. */
    fun onOkayClicked() = _close.postValue(Event(Unit))

    fun onAdditionalInfoClicked() {
        // Each tap wraps the direction in a new Event, so it can be consumed once.
        _navigation.value =
            Event(ActionOnlyNavDirections(R.id.action_hangTightFragment_to_didYourPackageArriveFragment))
    }

    /**
     * Back button and header are hidden and the primary button is disabled; Okay and additional
     * info are the screen's own exits.
     */
    override fun getContent(): BaseResolveFlowViewModel.DialogContent = BaseResolveFlowViewModel.DialogContent(
        hideBackButton = true, isPrimaryButtonEnabled = false, hideHeader = true,
    )
}
