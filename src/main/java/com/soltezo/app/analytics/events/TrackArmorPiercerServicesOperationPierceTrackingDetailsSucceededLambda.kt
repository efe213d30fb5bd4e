/*
 * Turns a successful tracking-details event into a string map of three properties (source, order
 * id and shipment id), building a new map each time it is invoked.
 */
package com.soltezo.app.analytics.events

class TrackArmorPiercerServicesOperationPierceTrackingDetailsSucceededLambda(
    private val succeeded: TrackEvent.TrackArmorPiercerServicesOperationPierceTrackingDetailsSucceeded,
) : () -> Any {
    /**
     * LinkedHashMap keeps insertion order, so the keys always come out as source, order_id,
     * shipment_id.
     */
    override fun invoke(): Any = LinkedHashMap<String, String>().apply {
        put("source", succeeded.source.value)
        put("order_id", succeeded.order_id)
        put("shipment_id", succeeded.shipment_id)
    }
}
