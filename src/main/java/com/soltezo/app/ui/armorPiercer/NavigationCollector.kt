/*
 * Holds both ends of navigation. One collector takes the target out of each UI state and skips
 * states without one. The other hands targets to the fragment.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.core.extensions.handleNavigation
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationCollector<T>(
    private val downstream: FlowCollector<ArmorPiercerNavigation>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as ArmorPiercerUiState).navigateTo
            ?.also { downstream.emit(it) }
    }
}

// The fragment's end of the navigation flow (named apart from the mapping collector above).
class FragmentNavigationCollector(
  private val fragment: ArmorPiercerFragment,
) : FlowCollector<ArmorPiercerNavigation?> {
  /**
   * Passing viewModel::navigated as the callback lets the view model learn that the navigation
   * happened.
   */
  override suspend fun emit(value: ArmorPiercerNavigation?) =
    fragment.handleNavigation(
      navigation = value,
      onNavigated = fragment.viewModel::navigated,
    )
}
