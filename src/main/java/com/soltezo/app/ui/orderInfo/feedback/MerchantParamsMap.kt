/*
 * Turns a merchant-URL-tapped event into a fresh parameter map on each invoke, keyed by name and
 * merchantId.
 */
package com.soltezo.app.ui.orderInfo.feedback

import com.soltezo.app.analytics.events.TrackEvent

class MerchantParamsMap(private val tapped: TrackEvent.DiscoverMerchantURLTapped) : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            this["name"] = tapped.merchantName
            this["merchantId"] = tapped.merchantId
        }
    }
}
