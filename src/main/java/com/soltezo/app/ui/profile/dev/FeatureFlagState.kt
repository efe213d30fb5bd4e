/*
 * Exposes four Compose State holders as plain properties, each reading the holder's current value
 * on every access. Composables that read these properties therefore track changes to the
 * underlying state.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import com.soltezo.app.api.featureFlag.DeveloperFeatureFlag
import com.soltezo.app.api.featureFlag.SortOption

// Holds the feature flag screen state, read through the given Compose state holders
class FeatureFlagState(
  featureFlags: State<List<DeveloperFeatureFlag>>,
  selectedSortOption: State<Pair<SortOption, Boolean>?>,
  showSortMenu: State<Boolean>,
  overrideFlag: State<DeveloperFeatureFlag?>
) {
  val featureFlags: List<DeveloperFeatureFlag> by featureFlags
  /**
   * Null is passed through unchanged, and the pair's Boolean is given no meaning here.
   */
  val selectedSortOption: Pair<SortOption, Boolean>? by selectedSortOption
  val showSortMenu: Boolean by showSortMenu
  val overrideFlag: DeveloperFeatureFlag? by overrideFlag
}
