/*
 * Builds the parameters for the sign-in or sign-up details screen view by adding the treatment,
 * provider value, merchant id and name, and shipment status, followed by the image count.
 */
package com.soltezo.app.analytics.events

import java.util.LinkedHashMap

class TrackEventGrowthOnboardingSignInSignUpDetailsScreenViewedExternalSyntheticLambda0(
    val viewed: TrackEvent.GrowthOnboardingSignInSignUpDetailsScreenViewed
) : () -> Any {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, Any?>()
        map["treatment"] = viewed.treatment
        map["provider"] = viewed.provider.value
        map["merchant_id"] = viewed.merchant_id
        map["merchant_name"] = viewed.merchant_name
        map["shipment_status"] = viewed.shipment_status
        // The count is stored as a string, so 3 images is recorded as "3".
        map["number_of_item_images"] = viewed.number_of_item_images.toString()
        return map
    }
}
