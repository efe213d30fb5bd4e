/*
 * Deep-link action for a featured collection. Matching compares only collectionIdentifier, so
 * links with different URLs but the same identifier count as the same action. isDACCompatible is
 * true.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class DiscoverFeaturedCollection(urlString: String, val collectionIdentifier: String) : AppAction(urlString) {
  override fun isSameAppAction(other: AppAction): Boolean {
    return if (other is DiscoverFeaturedCollection) {
      collectionIdentifier == other.collectionIdentifier
    } else {
      false
    }
  }

  override val typeEventValue: DeepLinkType
    get() = DeepLinkType.DISCOVER_FEATURED_COLLECTION

  override val isDACCompatible: Boolean
    get() = true
}
