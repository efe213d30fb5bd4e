/*
 * Builds the parameter map for a completed thumbs-down other-reason popup by adding fixed popup
 * context, then the event's merchant, order and customer values and the reason.
 */
package com.soltezo.app.analytics.events

class TrackEventExperimentationRateDeliveryThumbsDownOtherCompletedExternalSyntheticLambda0(
    val completed: TrackEvent.ExperimentationRateDeliveryThumbsDownOtherCompleted
) : () -> Any {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, Any?>()
        map["screen_name"] = "Thumbs Down - Other Reason Popup"
        map["screen_type"] = "Popup"
        map["merchant_name"] = completed.merchantName
        map["order_id"] = completed.orderId
        map["customer_id"] = completed.customerId
        map["reason"] = completed.reason
        return map
    }
}
