/*
 * Holds the state and navigation decisions for the "did your package arrive" step of the
 * claim-blocking flow. On creation it copies the merchant name and deflection flow from the base
 * class's activeClaimData into a StateFlow that the composable observes. Screen views are reported
 * through ClaimBlockingMonitoring. Each click handler sets the inherited _navigation value to an
 * Event wrapping a navigation action.
 */
package com.soltezo.app.ui.resolve.claimBlocking.didYourPackageArrive

import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ResolveClaimBlockingScreenName
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow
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
class DidYourPackageArriveViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    private val monitoring: ClaimBlockingMonitoring,
) : BaseResolveFlowViewModel(
        eventManager = eventManager,
        activeClaimHandler = activeClaimHandler,
    ) {
    /**
     * Reports to BaseResolveFlowViewModel that this screen belongs to the claim-blocking flow.
     */
    override val isClaimBlockingFlow: Boolean
        get() = true

    /**
     * This dialog shows a close button and keeps its back button.
     */
    override fun getContent(): BaseResolveFlowViewModel.DialogContent =
            BaseResolveFlowViewModel.DialogContent(
                showCloseButton = true,
                hideBackButton = false,
            )

    /**
     * The default state exists only until the init block below replaces it. It must be declared
     * above init, because Kotlin runs property initializers and init blocks in source order.
     */
    private val _uiState = MutableStateFlow(DidYourPackageArriveUiState())
    val uiState: StateFlow<DidYourPackageArriveUiState> = _uiState.asStateFlow()

    init {
        // Reads the claim data once. Later changes to activeClaimData are not copied into uiState
        // by anything in this class.
        _uiState.update {
            DidYourPackageArriveUiState(
                merchantName = activeClaimData.data.merchantName,
                claimDeflectionFlow = activeClaimData.data.claimDeflectionFlow,
            )
        }
    }

    override fun onScreenViewed() {
        // Records a view of the DID_YOUR_PACKAGE_ARRIVE screen for the active claim, passing null
        // for enterClaimFlow.
        monitoring.trackQuestionnaireScreenViewed(
            claimData = activeClaimData,
            screenName = ResolveClaimBlockingScreenName.DID_YOUR_PACKAGE_ARRIVE,
            enterClaimFlow = null,
        )
    }

    /**
     * "Yes" navigates to the help screen no matter which deflection flow is active.
     */
    fun onYesClicked() {
        _navigation.value =
            Event(ActionOnlyNavDirections(R.id.action_didYourPackageArriveFragment_to_howCanWeHelpFragment))
    }

    fun onNoClicked() {
        // Branches on the claim's current deflection flow. NO_TRACKING asks whether the user has a
        // tracking number, while LABEL_CREATED and TOO_EARLY go to confirming the existing
        // tracking number. For null or any other flow the tap does nothing.
        when (activeClaimData.data.claimDeflectionFlow) {
            ClaimDeflectionFlow.NO_TRACKING ->
                _navigation.value =
                    Event(
                        ActionOnlyNavDirections(
                            R.id.action_didYourPackageArriveFragment_to_doYouHaveTrackingNumberFragment,
                        ),
                    )

            ClaimDeflectionFlow.LABEL_CREATED,
            ClaimDeflectionFlow.TOO_EARLY,
            ->
                _navigation.value =
                    Event(
                        ActionOnlyNavDirections(
                            R.id.action_didYourPackageArriveFragment_to_confirmTrackingNumberFragment,
                        ),
                    )

            else -> Unit
        }
    }
}
