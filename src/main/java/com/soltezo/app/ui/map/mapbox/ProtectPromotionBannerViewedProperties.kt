/*
 * Converts a promotion-banner-viewed analytics event into properties. The screen name and type are
 * sent as their value fields, and the modal label is sent unchanged.
 */
package com.soltezo.app.ui.map.mapbox

import com.soltezo.app.analytics.events.TrackEvent

class ProtectPromotionBannerViewedProperties(private val viewed: TrackEvent.ProtectInAppProtectSubscriptionPromotionBannerViewed): () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return mapOf(
                "screen_name" to viewed.screenName.value,
                "screen_type" to viewed.screenType.value,
                "modal_label" to viewed.modalLabel
        )
    }
}
