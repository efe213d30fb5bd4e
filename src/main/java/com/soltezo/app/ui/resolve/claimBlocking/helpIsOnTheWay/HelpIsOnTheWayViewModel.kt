/*
 * Backs a claim-blocking end screen whose UI state is built once, at construction, from the active
 * claim's data (merchant name, formatted claim file window start, deflection flow). The Okay
 * button posts a close event. A tapped description link emits a navigation event to the web graph
 * with the help-center route. Each screen view is tracked with a screen name picked from the
 * claim's deflection flow.
 */
package com.soltezo.app.ui.resolve.claimBlocking.helpIsOnTheWay

import com.soltezo.app.analytics.events.ResolveClaimBlockingScreenName
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.extensions.humanReadableMonthDayYear
import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.ResolveCenterViewModel
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingMonitoring
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class HelpIsOnTheWayViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    private val monitoring: ClaimBlockingMonitoring,
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {

    override fun getContent() = DialogContent(isResolveCardVisible = true)

    override val isClaimBlockingFlow: Boolean
        get() = true

    /**
     * The state is a snapshot taken when the view model is created, so later changes to the claim
     * data are not reflected here; a null claimFileWindowStart becomes an empty string.
     */
    private val _uiState = MutableStateFlow(
        with(activeClaimData.data) {
            HelpIsOnTheWayUiState(
                merchantName = merchantName,
                claimFileWindowStart = claimFileWindowStart?.humanReadableMonthDayYear().orEmpty(),
                claimDeflectionFlow = claimDeflectionFlow,
            )
        }
    )
    val uiState = _uiState.asStateFlow()

    /** Okay ends the flow, as the other deflection end screens do. */
    fun onOkayClicked() = _close.postValue(Event(Unit))

    /**
     * The tapped link's text travels with the fixed help-center route as the web destination's
     * arguments.
     */
    fun onDescriptionLinkClicked(linkText: String) {
        _navigation.value = Event(
            HelpIsOnTheWayFragmentDirections.ActionHelpIsOnTheWayFragmentToWebNavGraph(
                ResolveCenterViewModel.ROUTE_HELP_CENTER_URL, linkText,
            )
        )
    }

    override fun onScreenViewed() {
        // The third argument is always null for this screen.
        monitoring.trackQuestionnaireScreenViewed(
            claimData = activeClaimData,
            screenName = when (activeClaimData.data.claimDeflectionFlow) {
                // The two named flows map to their matching screen names; any other flow,
                // including a null one, falls to HELP_IS_ON_THE_WAY.
                ClaimDeflectionFlow.ORDER_IS_BEING_FULFILLED -> ResolveClaimBlockingScreenName.ORDER_IS_BEING_FULFILLED
                ClaimDeflectionFlow.PACKAGE_SHIPS_SOON -> ResolveClaimBlockingScreenName.PACKAGE_SHIPS_SOON
                else -> ResolveClaimBlockingScreenName.HELP_IS_ON_THE_WAY
            },
            null
        )
    }
}
