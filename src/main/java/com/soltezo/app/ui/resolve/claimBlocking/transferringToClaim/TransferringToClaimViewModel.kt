/*
 * Backs the claim-blocking transfer screen on top of BaseResolveFlowViewModel. On screen view it
 * reports to claim-blocking monitoring, tagged with the claim flow being entered. It supplies
 * dialog content with the back button and header hidden and the primary button disabled. The flow
 * type comes from navigation arguments that are built lazily from the SavedStateHandle, so they
 * are parsed only when onScreenViewed first reads them.
 */
package com.soltezo.app.ui.resolve.claimBlocking.transferringToClaim

import androidx.lifecycle.SavedStateHandle

import com.soltezo.app.analytics.events.ResolveClaimBlockingClaimFlowBeingEntered
import com.soltezo.app.analytics.events.ResolveClaimBlockingScreenName
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.ShouldShowPhoneVerificationUseCase
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingMonitoring
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TransferringToClaimViewModel @Inject constructor(
    handle: SavedStateHandle,
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    val shouldShowPhoneVerification: ShouldShowPhoneVerificationUseCase,
    private val monitoring: ClaimBlockingMonitoring
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {
    var numberOfUniqueItems: Int = 0
    var quantity: Int = 0

    // Navigation arguments are resolved reflectively from the saved state on first use
    val args: TransferringToClaimFragmentArgs by lazy {
        // A null receiver works only because fromSavedStateHandle is a static method. If the
        // method is missing, or the cast fails, an exception is thrown at first access rather than
        // at construction.
        TransferringToClaimFragmentArgs::class.java
            .getMethod("fromSavedStateHandle", SavedStateHandle::class.java)
            .invoke(null, handle) as TransferringToClaimFragmentArgs
    }

    override val isClaimBlockingFlow: Boolean = true

    override fun onScreenViewed() {
        // If isDamagedFlow is true, DAMAGED is reported; any other case reports SELECT_TYPE.
        monitoring.trackQuestionnaireScreenViewed(
            activeClaimData,
            ResolveClaimBlockingScreenName.LOADING_CLAIM_FLOW,
            if (args.isDamagedFlow) ResolveClaimBlockingClaimFlowBeingEntered.DAMAGED
            else ResolveClaimBlockingClaimFlowBeingEntered.SELECT_TYPE
        )
    }

    /**
     * With the button disabled and back and header hidden, this screen offers the user no action
     * while the transfer runs.
     */
    override fun getContent(): BaseResolveFlowViewModel.DialogContent {
        return BaseResolveFlowViewModel.DialogContent(
            hideBackButton = true, isPrimaryButtonEnabled = false, hideHeader = true,
        )
    }
}
