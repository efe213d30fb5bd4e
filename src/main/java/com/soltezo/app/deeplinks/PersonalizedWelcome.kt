/*
 * Personalized-welcome deep link tied to an order that exposes orderId through OrderIdentifier.
 * Two instances count as the same action only when both the email key and the order id are equal.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class PersonalizedWelcome(urlString: String, emailKey: String, val orderId: String) : PersonalizedWelcomeBase(
    urlString,
    emailKey
), OrderIdentifier {
    override val orderIdentifier: String
        get() = orderId
    override val typeEventValue: DeepLinkType = DeepLinkType.PERSONALIZED_WELCOME

    override val isDACCompatible: Boolean get() {
        return false
    }

    override fun isSameAppAction(other: AppAction): Boolean {
        // The URL is not compared, so two links that differ only in URL count as the same action.
        return (other as? PersonalizedWelcome)?.let {
            emailKey == it.emailKey
                    && orderId == it.orderId
        } == true
    }
}
