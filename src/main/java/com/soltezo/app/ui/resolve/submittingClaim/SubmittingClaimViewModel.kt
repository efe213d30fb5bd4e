/*
 * Submits a claim for an order through the resolve-center repository and turns the outcome into
 * one-shot events for the hosting screen. submitClaim runs the request in the view model's
 * coroutine scope. A failure shows an error and posts a pop-back event. A success clears the
 * active claim component on the shared handler, then routes an instantly denied claim to the
 * merchant order info screen and any other result to the claim summary. The selection and count
 * fields are mutable screen state that nothing in this class reads.
 */
package com.soltezo.app.ui.resolve.submittingClaim

import androidx.lifecycle.viewModelScope
import com.soltezo.app.api.CoroutineDispatchProvider
import com.soltezo.app.api.data.DataResult
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.resolve.model.CreateClaimRequest
import com.soltezo.app.resolve.model.ResolveFlowIssueObject
import com.soltezo.app.resolve.model.enums.InstantAssessmentResult
import com.soltezo.app.resolve.repositories.ResolveCenterRepository
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.MerchantOrderInfoScreenType
import com.soltezo.app.ui.resolve.submittingClaim.SubmittingClaimFragmentDirections.ActionSubmittingClaimFragmentToClaimSummaryFragment
import com.soltezo.app.ui.resolve.submittingClaim.SubmittingClaimFragmentDirections.ActionSubmittingClaimFragmentToMerchantOrderInfoFragment
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SubmittingClaimViewModel @Inject constructor(
    val dispatchers: CoroutineDispatchProvider,
    val resolveCenterRepository: ResolveCenterRepository,
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {
    override fun getContent(): BaseResolveFlowViewModel.DialogContent = BaseResolveFlowViewModel.DialogContent(showCloseButton = true)

    var selectedItem: ResolveFlowIssueObject? = null

    var quantity: Int = 0
    var numberOfUniqueItems: Int = 0

    fun submitClaim(orderId: String, request: CreateClaimRequest) {
        viewModelScope.launch {
            when (val result = resolveCenterRepository.createClaim(orderId, request)) {
                is DataResult.Failure -> {
                    // The error is shown before the pop-back event, so a failed submission takes
                    // the user off this screen with the message visible.
                    result.showErrorMessage(true)
                    _popBack.postValue(Event(Unit))
                }
                is DataResult.Success -> {
                    // This is cleared only on success; on failure the handler keeps its component.
                    activeClaimHandler.activeClaimComponent = null
                    val claimInfo = result.value
                    // An auto-denied claim goes to the merchant info screen with the denial reason.
                    if (claimInfo.result == InstantAssessmentResult.DENIED) {
                        // The status text falls back to an empty string when there are no issue
                        // items, or when the first item has no status or reason text.
                        _navigation.postValue(
                            Event(
                                ActionSubmittingClaimFragmentToMerchantOrderInfoFragment(
                                    screenType = MerchantOrderInfoScreenType.AUTO_DENIED,
                                    statusIssueText = claimInfo.issueItems.firstOrNull()?.status?.issueStatusReasonText ?: ""
                                )
                            )
                        )
                    } else {
                        // Only the first issue item's id is passed on, even when the claim holds
                        // several items.
                        val claim = claimInfo.issueItems.first()
                        _navigation.postValue(Event(ActionSubmittingClaimFragmentToClaimSummaryFragment(claim.issueId)))
                    }
                }
            }
        }
    }
}
