/*
 * Deep-link action for a discover feed. Two feeds match only when their header strings are equal,
 * the action is typed DISCOVER_FEED, and isDACCompatible is true.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class DiscoverFeed(urlString: String, val header: String) : AppAction(urlString) {
  override fun isSameAppAction(other: AppAction): Boolean {
    return if (other is DiscoverFeed) {
      header == other.header
    } else {
      false
    }
  }

  override val typeEventValue: DeepLinkType
    get() = DeepLinkType.DISCOVER_FEED

  override val isDACCompatible: Boolean
    get() = true
}
