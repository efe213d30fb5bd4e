/*
 * Backs the tracking-number question in the claim-blocking resolve flow by passing its
 * dependencies to BaseResolveFlowViewModel and overriding the base class hooks.
 */
package com.soltezo.app.ui.resolve.claimBlocking.doYouHaveTrackingNumber

import com.soltezo.app.analytics.events.ResolveClaimBlockingScreenName
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingMonitoring
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DoYouHaveTrackingNumberViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    private val monitoring: ClaimBlockingMonitoring
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {

    /**
     * Always true, so the base class treats this screen as part of the claim-blocking flow.
     */
    override val isClaimBlockingFlow: Boolean
        get() = true
    /**
     * Returns a DialogContent built only from its default arguments.
     */
    override fun getContent(): DialogContent {
        return DialogContent()
    }

    /**
     * Reports the view with the current activeClaimData, this screen's name and null as the third
     * argument.
     */
    override fun onScreenViewed() {
        monitoring.trackQuestionnaireScreenViewed(
            activeClaimData,
            ResolveClaimBlockingScreenName.DO_YOU_HAVE_TRACKING_NUMBER,
            null
        )
    }
}
