/*
 * Returns a lambda building the per-order failure map, with source, order id and reason always
 * set.
 */
package com.soltezo.app.analytics.events

fun ArmorPiercerPierceOrderDetailsFailedParams(source: TrackEvent.TrackArmorPiercerServicesOperationPierceOrderDetailsFailed): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    parameters["source"] = source.source.value
    parameters["order_id"] = source.order_id
    parameters["reason"] = source.reason.value
    if (source.details != null) parameters["details"] = source.details
    // The age is converted to a string only when it is non-null; otherwise the key is absent.
    if (source.orderAge != null) parameters["order_age"] = source.orderAge.toString()
    parameters
}
