/*
 * Deep-link action with no payload. Any other ConnectedEmails counts as the same action, the
 * action is typed CONNECT_EMAIL S, and isDACCompatible is false.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class ConnectedEmails(urlString: String) : AppAction(urlString) {
  override fun isSameAppAction(other: AppAction): Boolean {
    return if (other is ConnectedEmails) {
      true
    } else {
      false
    }
  }

  override val typeEventValue: DeepLinkType
    get() = DeepLinkType.CONNECTED_EMAILS

  override val isDACCompatible: Boolean
    get() = false
}
