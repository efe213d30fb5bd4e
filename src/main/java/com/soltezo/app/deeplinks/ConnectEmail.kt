/*
 * Deep-link action with no payload. Any other ConnectEmail counts as the same action, the action
 * is typed CONNECT_EMAIL, and isDACCompatible is false.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class ConnectEmail(urlString: String) : AppAction(urlString) {
  override fun isSameAppAction(other: AppAction): Boolean {
    return if (other is ConnectEmail) {
      true
    } else {
      false
    }
  }

  override val typeEventValue: DeepLinkType
    get() = DeepLinkType.CONNECT_EMAIL

  override val isDACCompatible: Boolean
    get() = false
}
