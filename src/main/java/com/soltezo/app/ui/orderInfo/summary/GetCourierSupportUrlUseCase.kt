/*
 * Pairs a feature-flag value, fetched once on first use, with a fixed map of carrier support URLs;
 * the class itself never picks between them, so callers combine the two.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import javax.inject.Inject

/**
 * Holds the remote carrier support links flag, read lazily, and the bundled
 * [localFallbacks] of support URLs keyed by lower-case carrier name.
 */
class GetCourierSupportUrlUseCase @Inject constructor(
    featureFlagManager: FeatureFlagManager,
) {
    /**
     * Kotlin's lazy calls the manager only on first access and then keeps that value for this
     * instance's lifetime, so later flag changes are not seen here.
     */
    val flag by lazy {
        featureFlagManager.get(FeatureFlagType.CarrierSupportLinks)
    }

    /**
     * Keys are lower-case and some are hyphenated, so a lookup with other casing or spacing
     * returns null.
     */
    val localFallbacks: Map<String, String> = mapOf(
        "usps"      to "https://www.usps.com/help/contact-us.htm",
        "ups"       to "https://www.ups.com/us/en/support/contact-us.page",
        "fedex"     to "https://www.fedex.com/en-us/customer-support.html",
        "amazon"    to "https://www.amazon.com/gp/help/customer/display.html?nodeId=GSD587LKW72HKU2V",
        "ontrac"    to "https://www.ontrac.com/support/",
        "dhl"       to "https://www.dhl.com/us-en/home/customer-service.html",
        "lone-star" to "https://lsosupport.zendesk.com/hc/en-us/requests/new?ticket_form_id=8876989488411",
        "spee-dee"  to "https://speedeedelivery.com/customer-service/",
        "sendle"    to "https://support.sendle.com/hc/en-us/requests/new?ticket_form_id=114093976272",
    )
}
