/*
 * Builds the parameter map for a contact-support tap on the thumbs-down popup by adding fixed
 * popup context and then the event's merchant name, order id and customer id.
 */
package com.soltezo.app.analytics.events

class TrackEventExperimentationRateDeliveryThumbsDownContactSupportTappedExternalSyntheticLambda0(
    val tapped: TrackEvent.ExperimentationRateDeliveryThumbsDownContactSupportTapped
) : () -> Any {
    override fun invoke(): Any {
        val map = LinkedHashMap<String, Any?>()
        map["screen_name"] = "Thumbs Down - Contact Support Popup"
        map["screen_type"] = "Popup"
        map["merchant_name"] = tapped.merchantName
        map["order_id"] = tapped.orderId
        map["customer_id"] = tapped.customerId
        return map
    }
}
