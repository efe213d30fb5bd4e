/*
 * Returns a lambda building a two-entry map in which the Boolean flag is stored as the string
 * "true" or "false".
 */
package com.soltezo.app.analytics.events

fun ArmorPiercerPierceAllOrdersStartedParams(source: TrackEvent.TrackArmorPiercerServicesOperationPierceAllOrdersStarted): () -> Any? = lambda@ {
    val parameters = mutableMapOf<String, Any?>()
    parameters["source"] = source.source.value
    parameters["is_background"] = source.is_background.toString()
    parameters
}
