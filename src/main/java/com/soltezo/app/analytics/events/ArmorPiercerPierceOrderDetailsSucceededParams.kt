/*
 * Returns a lambda building a two-entry map of the source's value and the order id copied as is.
 */
package com.soltezo.app.analytics.events

fun ArmorPiercerPierceOrderDetailsSucceededParams(source: TrackEvent.TrackArmorPiercerServicesOperationPierceOrderDetailsSucceeded): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    parameters["source"] = source.source.value
    parameters["order_id"] = source.order_id
    parameters
}
