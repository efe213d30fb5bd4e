/*
 * Provides the navigation action that opens the armor-piercer nav graph, forwarding its arguments
 * to ToArmorPiercerNavGraph. The private constructor leaves the companion function as the only
 * entry point.
 */
package com.soltezo.app.ui.armorPiercer

import com.soltezo.app.ArmorPiercerNavGraphDirections.ToArmorPiercerNavGraph
import com.soltezo.app.analytics.events.CustomOpenedFromValues
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption

class ArmorPiercerFragmentDirections private constructor() {
  companion object {
    /**
     * Here email defaults to an empty string, and openedFrom has no default, so each caller must
     * supply it.
     */
    fun toArmorPiercerNavGraph(
      orderId: String = "",
      email: String? = "",
      fromOnboarding: Boolean = false,
      openedFrom: CustomOpenedFromValues,
      openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN,
    ): ToArmorPiercerNavGraph = ToArmorPiercerNavGraph(orderId, email, fromOnboarding, openedFrom, openVariableOnboarding)
  }
}
