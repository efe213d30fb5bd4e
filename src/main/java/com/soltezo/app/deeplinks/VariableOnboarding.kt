/*
 * Onboarding deep link without parameters: any two VariableOnboarding instances count as the same
 * action regardless of URL, and it is never DAC compatible.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class VariableOnboarding(urlString: String) : AppAction(urlString) {
    override val typeEventValue: DeepLinkType = DeepLinkType.VARIABLE_ONBOARDING

    override val isDACCompatible: Boolean get() {
        return false
    }

    override fun isSameAppAction(other: AppAction): Boolean {
        return other is VariableOnboarding
    }
}
