/*
 * Personalized-welcome deep link keyed by email key and merchant name instead of an order. It
 * reports the same PERSONALIZED_WELCOME event type as PersonalizedWelcome.
 */
package com.soltezo.app.deeplinks

import com.soltezo.app.analytics.events.DeepLinkType

class PersonalizedWelcomeMerchantName(
    urlString: String,
    emailKey: String,
    val merchantName: String
) : PersonalizedWelcomeBase(urlString, emailKey) {
    override val typeEventValue: DeepLinkType = DeepLinkType.PERSONALIZED_WELCOME

    override val isDACCompatible: Boolean get() {
        return false
    }

    override fun isSameAppAction(other: AppAction): Boolean {
        // A PersonalizedWelcome with the same email key still gives false here, because the safe
        // cast to this class returns null.
        return (other as? PersonalizedWelcomeMerchantName)?.let {
            emailKey == it.emailKey
                    && merchantName == it.merchantName
        } == true
    }
}
