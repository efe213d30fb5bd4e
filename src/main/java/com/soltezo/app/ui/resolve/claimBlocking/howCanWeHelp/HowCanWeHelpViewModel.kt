/*
 * Handles taps from the "how can we help" screen in the claim blocking flow by publishing
 * navigation events on the inherited _navigation holder. Damaged and other issue go to fixed
 * destinations. Stolen branches on the claim deflection flow read from the active claim data.
 * Screen views are reported through ClaimBlockingMonitoring, and the dialog keeps its back button.
 */
package com.soltezo.app.ui.resolve.claimBlocking.howCanWeHelp

import androidx.navigation.ActionOnlyNavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ResolveClaimBlockingScreenName
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.core.model.Event
import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingMonitoring
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HowCanWeHelpViewModel @Inject constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    private val monitoring: ClaimBlockingMonitoring
) : BaseResolveFlowViewModel(eventManager, activeClaimHandler) {
  /**
   * Setting hideBackButton to false keeps the back button visible on this dialog.
   */
  override fun getContent(): DialogContent = DialogContent(hideBackButton = false)

  override fun onScreenViewed() {
    // Passes the active claim and this screen's name, with null as the third argument, so the view
    // is logged under HOW_CAN_WE_HELP.
    monitoring.trackQuestionnaireScreenViewed(
        claimData = activeClaimData,
        screenName = ResolveClaimBlockingScreenName.HOW_CAN_WE_HELP,
        null,
    )
  }

  /**
   * Always true, which marks this view model to the base class as part of the claim blocking flow.
   */
  internal override val isClaimBlockingFlow: Boolean
    get() = true

  /**
   * Goes to the transferring to claim screen through the generated Safe Args directions rather
   * than a raw action id.
   */
  fun onDamagedOptionClicked() {
    _navigation.value =
        Event(HowCanWeHelpFragmentDirections.ActionHowCanWeHelpFragmentToTransferringToClaimFragment())
  }

  fun onStolenOptionClicked() {
    // Reads the deflection flow at tap time, so the branch follows the claim's current data.
    val claimDeflectionFlow =
        activeClaimData
            .data
            .claimDeflectionFlow
    // The next screen depends on why the claim was deflected; other flows stay on this screen.
    when (claimDeflectionFlow) {
      // TOO_EARLY and LABEL_CREATED both lead to confirming the tracking number, while NO_TRACKING
      // first asks whether the user has one.
      ClaimDeflectionFlow.TOO_EARLY -> {
        _navigation.value =
            Event(ActionOnlyNavDirections(R.id.action_howCanWeHelpFragment_to_confirmTrackingNumberFragment))
      }
      ClaimDeflectionFlow.NO_TRACKING -> {
        _navigation.value =
            Event(ActionOnlyNavDirections(R.id.action_howCanWeHelpFragment_to_doYouHaveTrackingNumberFragment))
      }
      ClaimDeflectionFlow.LABEL_CREATED -> {
        _navigation.value =
            Event(ActionOnlyNavDirections(R.id.action_howCanWeHelpFragment_to_confirmTrackingNumberFragment))
      }
      else -> {}
    }
  }

  /**
   * Always routes to the contact merchant screen, whatever the deflection flow.
   */
  fun onOtherIssueOptionClicked() {
    _navigation.value =
        Event(ActionOnlyNavDirections(R.id.action_howCanWeHelpFragment_to_contactMerchantFragment))
  }
}
