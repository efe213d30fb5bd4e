/*
 * Sends the questionnaire screen-viewed analytics event for an active claim. Carrier, merchant and
 * flow type come from the claim, and the screen name and optional claim-flow entry are passed
 * through. The event manager is public so other screens can track through the same instance.
 */
package com.soltezo.app.ui.resolve.claimBlocking

import com.soltezo.app.analytics.events.ResolveClaimBlockingClaimFlowBeingEntered
import com.soltezo.app.analytics.events.ResolveClaimBlockingScreenName
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.ui.resolve.ActiveClaimData
import javax.inject.Inject

class ClaimBlockingMonitoring @Inject constructor(val eventManager: EventManager) {

  fun trackQuestionnaireScreenViewed(
    claimData: ActiveClaimData,
    screenName: ResolveClaimBlockingScreenName,
    enterClaimFlow: ResolveClaimBlockingClaimFlowBeingEntered?
  ) {
    // A claim with no deflection flow sends no event at all.
    claimData.data.claimDeflectionFlow?.let {
      eventManager.track(
        TrackEvent.ResolveClaimBlockingQuestionnaireScreenViewed(
          carrier = claimData.getCarrier(),
          merchantId = claimData.data.merchantId,
          type = it.toEvent(),
          screenName = screenName,
          enterClaimFlow = enterClaimFlow
        )
      )
    }
  }
}
