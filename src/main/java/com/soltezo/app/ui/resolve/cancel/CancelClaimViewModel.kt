/*
 * Backs the dialog that confirms cancelling a claim. Its dialog content closes the fragment and
 * has an empty title. On screen view, it reports a claim-blocking analytics event only when the
 * navigation args mark a claim-blocking flow. The event is sent through the event manager held by
 * the injected ClaimBlockingMonitoring.
 */
package com.soltezo.app.ui.resolve.cancel

import androidx.lifecycle.SavedStateHandle
import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingMonitoring
import com.soltezo.app.ui.resolve.claimBlocking.getCarrier
import com.soltezo.app.ui.resolve.claimBlocking.toEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CancelClaimViewModel @Inject constructor(
    handle: SavedStateHandle,
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    val claimBlockingMonitoring: ClaimBlockingMonitoring
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {

    /**
     * Lazy, so the args are read from the SavedStateHandle on first access rather than at
     * construction.
     */
    val args: CancelClaimFragmentArgs by lazy { CancelClaimFragmentArgs.fromSavedStateHandle(handle) }

    override fun getContent(): DialogContent {
        return DialogContent(shouldCloseFragment = true, screenTitle = R.string.empty_string)
    }

    override fun onScreenViewed() {
        // Outside a claim-blocking flow nothing is tracked, and inside one the claim must also
        // carry a deflection flow.
        if (args.isClaimBlockingFlow) {
            val activeClaim = activeClaimData
            activeClaim.data.claimDeflectionFlow?.let {
                // Carrier and flow type come from the shared extension helpers, so this event's
                // fields match the questionnaire events.
                claimBlockingMonitoring.eventManager.track(
                    TrackEvent.ResolveClaimBlockingCancelConfirmationScreenViewed(
                        carrier = activeClaim.getCarrier(),
                        merchantId = activeClaim.data.merchantId,
                        type = it.toEvent()
                    )
                )
            }
        }
    }
}
