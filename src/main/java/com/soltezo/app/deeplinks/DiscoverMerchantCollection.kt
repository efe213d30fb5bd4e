/*
 * Deep-link action for a merchant collection, matched by collectionIdentifier, with
 * isDACCompatible true.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class DiscoverMerchantCollection(urlString: String, val collectionIdentifier: String) : AppAction(urlString) {
    override fun isSameAppAction(other: AppAction): Boolean {
        // The type check keeps this action apart from DiscoverFeaturedCollection, even when both
        // hold the same identifier, such as "c1".
        return if (other is DiscoverMerchantCollection) {
            collectionIdentifier == other.collectionIdentifier
        } else {
            false
        }
    }

    override val typeEventValue: DeepLinkType
        get() = DeepLinkType.DISCOVER_MERCHANT_COLLECTION

    override val isDACCompatible: Boolean
        get() = true
}
