/*
 * Returns a lambda building the shipment failure map: the source, order and shipment ids and the
 * reason are always set, and details is added only when it is non-null.
 */
package com.soltezo.app.analytics.events

fun ArmorPiercerPierceTrackingDetailsFailedParams(source: TrackEvent.TrackArmorPiercerServicesOperationPierceTrackingDetailsFailed): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    parameters["source"] = source.source.value
    parameters["order_id"] = source.order_id
    parameters["shipment_id"] = source.shipment_id
    parameters["reason"] = source.reason.value
    if (source.details != null) parameters["details"] = source.details
    parameters
}
