/*
 * Returns popup context whose screen name comes from the tapped event rather than a fixed string.
 * screen_type is inserted first, so it comes first in iteration order.
 */
package com.soltezo.app.analytics.events

import java.util.LinkedHashMap

class TrackEventExperimentationRateDeliveryThumbsDownSkipTappedExternalSyntheticLambda0(
    val tapped: TrackEvent.ExperimentationRateDeliveryThumbsDownSkipTapped
) : () -> Any {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, Any?>()
        map["screen_type"] = "Popup"
        map["screen_name"] = tapped.screenName.value
        return map
    }
}
