/*
 * Holds the carrier tracking-links feature flag and a fixed map from carrier keys to prefixes for
 * tracking page URLs.
 */
package com.soltezo.app.ui.orderInfo

import com.soltezo.app.api.featureFlag.FeatureFlagManager
import com.soltezo.app.api.featureFlag.FeatureFlagType
import javax.inject.Inject

class GetTrackingWebsiteUseCase @Inject constructor(
    featureFlagManager: FeatureFlagManager
) {
    /**
     * Read from FeatureFlagManager on first access, not at injection, and cached for the life of
     * this instance after that.
     */
    val flag by lazy { featureFlagManager.get(FeatureFlagType.CarrierTrackingLinks) }
    /**
     * Each value ends with an empty query parameter, so appending a tracking number yields a
     * complete link. The keys are lowercase, so lookups must use the same form.
     */
    val localFallbacks = mapOf(
        "fedex" to "https://www.fedex.com/fedextrack/?trackingnumbers=",
        "ups" to "https://www.ups.com/track?track=yes&trackNums=",
        "usps" to "https://tools.usps.com/go/TrackConfirmAction?qtc_tLabels1=",
        "dhl" to "https://www.dhl.com/us-en/home/tracking.html?&submit=1&tracking-id=",
        "dhl-ecommerce" to "https://www.dhl.com/us-en/home/tracking/tracking-ecommerce.html?submit=1&tracking-id=",
        "ontrac" to "https://west.ontrac.com/tracking.asp?trackingres=submit&tracking_number="
    )
}
