/*
 * Map action with no payload. Any MapDrawer matches any other, its event type is
 * MAP_PIZZA_TRACKER, and isDACCompatible is false.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class MapDrawer(urlString: String) : AppAction(urlString) {
  override fun isSameAppAction(other: AppAction): Boolean {
    return other is MapDrawer
  }

  override val typeEventValue: DeepLinkType
      get() = DeepLinkType.MAP_PIZZA_TRACKER

  override val isDACCompatible: Boolean
    get() = false
}
