package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.api.featureFlag.FeatureFlagType

/**
 * Whether the order-grouping experiment is enabled, read from the feature flag on each call.
 *
 * Extracted from OrderTrackingBottomSheetViewModel.
 */
internal class ExperimentOrderGroupingCheck(private val model: OrderTrackingBottomSheetViewModel) {
    /**
     * Anything not reported disabled counts as enabled; nothing is cached between calls.
     */
    operator fun invoke(): Boolean =
        !model.featureFlagManager.get(FeatureFlagType.ExperimentOrderGroupingTracker).isDisabled
}
