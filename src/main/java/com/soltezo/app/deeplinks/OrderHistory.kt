/*
 * Deep-link action with no payload. Any OrderHistory matches any other, the action is typed
 * ORDER_HISTORY, and isDACCompatible is false.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class OrderHistory(urlString: String) : AppAction(urlString) {
  override fun isSameAppAction(other: AppAction): Boolean {
    return other is OrderHistory
  }

  override val typeEventValue: DeepLinkType
    get() = DeepLinkType.ORDER_HISTORY

  override val isDACCompatible: Boolean
    get() = false
}
