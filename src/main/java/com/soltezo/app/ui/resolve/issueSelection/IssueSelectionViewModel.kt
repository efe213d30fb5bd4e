/*
 * View model for the issue selection step, built on the shared resolve flow base with an event
 * manager and an active claim handler. The phone verification flag is read once, at construction.
 * The item counts start at 0 until the fragment sets them in onViewCreated.
 */
package com.soltezo.app.ui.resolve.issueSelection

import com.soltezo.app.api.featureFlag.FeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.ui.resolve.ActiveClaimHandler
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class IssueSelectionViewModel @Inject internal constructor(
    eventManager: EventManager,
    activeClaimHandler: ActiveClaimHandler,
    featureFlagManager: FeatureFlagManager,
) : BaseResolveFlowViewModel(
    eventManager, activeClaimHandler
) {
    /**
     * This value is taken once and is not refreshed for the life of the view model.
     */
    val phoneVerificationFlag: FeatureFlag =
        featureFlagManager.get(FeatureFlagType.ResolvePhoneVerification)

    var numberOfUniqueItems = 0
    var quantity = 0

    /**
     * Gives fixed dialog settings: no back button, a close button, a disabled primary button and a
     * transparent background.
     */
    override fun getContent(): BaseResolveFlowViewModel.DialogContent =
        BaseResolveFlowViewModel.DialogContent(
            hideBackButton = true, isPrimaryButtonEnabled = false, showCloseButton = true, hasTransparentBackground = true,
        )
}
