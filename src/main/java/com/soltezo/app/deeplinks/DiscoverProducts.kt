/*
 * Deep-link action for a product. Two actions match only when their productIdentifier strings are
 * equal, the action is typed DISCOVER_PRODUCTS, and isDACCompatible is true.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class DiscoverProducts(urlString: String, val productIdentifier: String) : AppAction(urlString) {
  override fun isSameAppAction(other: AppAction): Boolean {
    return if (other is DiscoverProducts) {
      productIdentifier == other.productIdentifier
    } else {
      false
    }
  }

  override val typeEventValue: DeepLinkType
    get() = DeepLinkType.DISCOVER_PRODUCTS

  override val isDACCompatible: Boolean
    get() = true
}
