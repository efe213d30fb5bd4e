/*
 * Returns a lambda building the started event's two keys plus the pierced-order count, converted
 * to a string.
 */
package com.soltezo.app.analytics.events

fun ArmorPiercerPierceAllOrdersSucceededParams(source: TrackEvent.TrackArmorPiercerServicesOperationPierceAllOrdersSucceeded): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    parameters["source"] = source.source.value
    parameters["is_background"] = source.is_background.toString()
    parameters["orders_pierced"] = source.orders_pierced.toString()
    parameters
}
