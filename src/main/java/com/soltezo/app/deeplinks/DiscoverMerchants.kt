/*
 * Deep-link action for a merchant. Two actions match only when their merchantIdentifier strings
 * are equal, the action is typed DISCOVER_MERCHANTS, and isDACCompatible is true.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class DiscoverMerchants(urlString: String, val merchantIdentifier: String) : AppAction(urlString) {
  override fun isSameAppAction(other: AppAction): Boolean {
    return if (other is DiscoverMerchants) {
      merchantIdentifier == other.merchantIdentifier
    } else {
      false
    }
  }

  override val typeEventValue: DeepLinkType
    get() = DeepLinkType.DISCOVER_MERCHANTS

  override val isDACCompatible: Boolean
    get() = true
}
