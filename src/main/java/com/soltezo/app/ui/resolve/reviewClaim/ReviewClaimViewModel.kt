/*
 * Drives the review-claim screen. It keeps the screen state in a StateFlow, gives the shared
 * resolve-flow base class its dialog setup, and logs taps through the monitoring wrapper. A submit
 * tap with the affidavit checked sets the target to the submitting screen. A submit tap with it
 * unchecked shows the affidavit error and marks the reported issue as incomplete in the dialog
 * content. Back and close taps are tracked before the base class handles them.
 */
package com.soltezo.app.ui.resolve.reviewClaim

import com.soltezo.app.R
import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReviewClaimViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    val monitoring: ReviewClaimMonitoring
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {
    /**
     * It is exposed read-only as uiState, and every change in this class writes a copy of the
     * current value.
     */
    val _uiState = MutableStateFlow(ReviewClaimUiState())
    val uiState = _uiState.asStateFlow()

    override fun getContent(): BaseResolveFlowViewModel.DialogContent {
        return BaseResolveFlowViewModel.DialogContent(
            screenTitle = R.string.review_claim_details,
            hideHeader = false,
            showPrimaryButton = true,
            primaryButtonText = R.string.submit_claim,
            primaryButtonCallback = {
                // Retries until the new state wins the compare-and-set.
                while (true) {
                    // Each pass reads the state again, and the tap event is tracked inside the
                    // loop, so it is sent once per attempt.
                    val state = _uiState.value
                    monitoring.eventManager.track(
                        TrackEvent.ResolveClaimSubmitClaimButtonTapped(
                            merchantId,
                            state.isAffidavitChecked
                        )
                    )
                    val new = if (state.isAffidavitChecked) {
                        state.copy(navigation = ReviewClaimNavigation.SubmittingClaimScreen)
                    } else {
                        // This write happens outside the compare-and-set, so it takes effect even
                        // on an attempt that is later retried.
                        _dialogContent.value = _dialogContent.value?.copy(claimReportedIssueComplete = false)
                        state.copy(isAffidavitErrorVisible = true)
                    }
                    if (_uiState.compareAndSet(state, new))
                        break
                }
            },
            claimReportedIssueComplete = true,
            shippingAddressVisible = true
        )
    }

    /**
     * Read from the active claim on each access, so it follows whatever claim the base class
     * holds.
     */
    val merchantId: String
        get() = activeClaimData.data.merchantId

    override fun handleBackButton() {
        monitoring.eventManager.track(TrackEvent.ResolveClaimBackButtonTapped(ScreenViewed.RESOLVE_REVIEW_CLAIM_DETAILS, merchantId))
        super.handleBackButton()
    }

    override fun handleCloseButton() {
        monitoring.eventManager.track(TrackEvent.ResolveClaimCancelButtonTapped(merchantId))
        super.handleCloseButton()
    }

    /**
     * Shows the issue-change confirmation and hides the resolution choice and shipping address, or
     * does the reverse.
     */
    fun toggleChangeIssueReportedVisible(isVisible: Boolean) = _uiState.update { it.copy(isConfirmIssueChangeVisible = isVisible) }.also {
        _dialogContent.value = _dialogContent.value?.copy(
            changeIssueVisible = isVisible,
            resolutionChoiceVisible = !isVisible,
            shippingAddressVisible = !isVisible
        )
    }
}
