/*
 * Builds the parameter map for a completed thumbs-down rating by adding fixed Order Card modal
 * context and then the event's merchant, order and customer values.
 */
package com.soltezo.app.analytics.events

class TrackEventExperimentationRateDeliveryThumbsDownCompletedExternalSyntheticLambda0(
    val completed: TrackEvent.ExperimentationRateDeliveryThumbsDownCompleted
) : () -> Any {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, Any?>()
        map["screen_name"] = "Order Card - More Options"
        map["screen_type"] = "Modal"
        map["merchant_name"] = completed.merchantName
        map["order_id"] = completed.orderId
        map["customer_id"] = completed.customerId
        // Stores the wrapped value of submitFeedback, not the submitFeedback object itself.
        map["submit_feedback"] = completed.submitFeedback.value
        return map
    }
}
