/*
 * Deep link that holds a share-order identifier, which alone decides whether two ShareOrder
 * actions match. It reports SHARE_ORDER.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class ShareOrder(urlString: String, val shareOrderIdentifier: String) : AppAction(urlString) {
    override val typeEventValue: DeepLinkType = DeepLinkType.SHARE_ORDER

    override val isDACCompatible: Boolean get() {
        return false
    }

    override fun isSameAppAction(other: AppAction): Boolean {
        // ShareOrder("u1", "x") and ShareOrder("u2", "x") match, because the URL plays no part.
        return (other as? ShareOrder)?.let { shareOrderIdentifier == it.shareOrderIdentifier } == true
    }
}
