/*
 * Deep link for a single order that exposes orderId as its order identifier, reports
 * POST_PURCHASE_PROTECT and is never DAC compatible.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class PostPurchaseProtect(urlString: String, val orderId: String) : AppAction(urlString), OrderIdentifier {
    override val orderIdentifier: String
        get() = orderId

    override val typeEventValue: DeepLinkType = DeepLinkType.POST_PURCHASE_PROTECT

    override val isDACCompatible: Boolean get() {
        return false
    }

    override fun isSameAppAction(other: AppAction): Boolean {
        // Matches only another PostPurchaseProtect with an equal orderId. Any other action type
        // makes the cast null, and the result is false.
        return (other as? PostPurchaseProtect)?.let { orderId == it.orderId } == true
    }
}
