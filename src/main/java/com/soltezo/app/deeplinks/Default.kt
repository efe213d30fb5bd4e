/*
 * Deep-link action with no payload, typed DEFAULT. Every Default instance matches every other one,
 * and isDACCompatible is false.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class Default(urlString: String) : AppAction(urlString) {

  override fun isSameAppAction(other: AppAction): Boolean {
    return other is Default
  }

  override val typeEventValue: DeepLinkType
    get() = DeepLinkType.DEFAULT

  override val isDACCompatible: Boolean
    get() = false
}
