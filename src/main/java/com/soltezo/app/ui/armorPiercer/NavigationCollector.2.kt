package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.core.extensions.handleNavigation
import kotlinx.coroutines.flow.FlowCollector

class NavigationCollector(
  private val fragment: ArmorPiercerFragment,
) : FlowCollector<ArmorPiercerNavigation?> {
  /**
   * Every value, null included, goes to handleNavigation with viewModel.navigated as callback.
   */
  override suspend fun emit(value: ArmorPiercerNavigation?) =
    fragment.handleNavigation(
      navigation = value,
      navigated = fragment.viewModel::navigated,
    )
}
