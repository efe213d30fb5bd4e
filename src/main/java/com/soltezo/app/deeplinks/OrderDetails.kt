/*
 * Deep-link action for one order's details. It exposes a non-null orderIdentifier through the
 * OrderIdentifier interface, which allows null.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class OrderDetails(urlString: String, override val orderIdentifier: String) : AppAction(urlString), OrderIdentifier {
  override fun isSameAppAction(other: AppAction): Boolean {
    // Two actions match only when their order identifiers are equal.
    return if (other is OrderDetails) {
      orderIdentifier == other.orderIdentifier
    } else {
      false
    }
  }

  override val typeEventValue: DeepLinkType
    get() = DeepLinkType.ORDER_DETAILS

  override val isDACCompatible: Boolean
    get() = false
}
