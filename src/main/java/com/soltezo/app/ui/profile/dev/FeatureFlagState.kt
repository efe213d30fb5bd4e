package com.soltezo.app.ui.profile.dev

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue

// Holds the feature flag screen state, read through the given Compose state holders
class FeatureFlagState(
  featureFlagState: MutableState<List<FeatureFlag>>,
  selectedSortOption: MutableState<FeatureFlagSortOption>,
  showSortMenu: MutableState<Boolean>,
  showOverrideDialog: MutableState<Boolean>
) {
  /**
   * Each read returns the holder's current value, so composition recomposes when it changes;
   * writes go through the passed holders.
   */
  val flags: List<FeatureFlag> by featureFlagState
  val selectedSortOption: FeatureFlagSortOption by selectedSortOption
  val showSortMenu: Boolean by showSortMenu
  val showOverrideDialog: Boolean by showOverrideDialog
}
