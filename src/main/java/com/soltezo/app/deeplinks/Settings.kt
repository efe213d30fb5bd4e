/*
 * Settings deep link without parameters: every Settings instance counts as the same action
 * whatever its URL, and it is never DAC compatible.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class Settings(urlString: String) : AppAction(urlString) {
    override val typeEventValue: DeepLinkType = DeepLinkType.SETTINGS

    override val isDACCompatible: Boolean get() {
        return false
    }

    override fun isSameAppAction(other: AppAction): Boolean {
        return other is Settings
    }
}
