/*
 * Returns a lambda that builds the failure map for the all-orders operation, converting the flag
 * and the count to strings and adding details only when present.
 */
package com.soltezo.app.analytics.events

fun ArmorPiercerPierceAllOrdersFailedParams(source: TrackEvent.TrackArmorPiercerServicesOperationPierceAllOrdersFailed): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    parameters["source"] = source.source.value
    parameters["is_background"] = source.is_background.toString()
    parameters["orders_pierced"] = source.orders_pierced.toString()
    parameters["reason"] = source.reason.value
    if (source.details != null) parameters["details"] = source.details
    parameters
}
