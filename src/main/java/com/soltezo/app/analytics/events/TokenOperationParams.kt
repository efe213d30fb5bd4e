/*
 * Returns a lambda building the token operation map; the two prefixes go under keys named for
 * hashes, and the expiration time is copied without conversion.
 */
package com.soltezo.app.analytics.events

fun TokenOperationParams(source: TrackEvent.TokenOperation): () -> Any? = lambda@{
    val parameters = mutableMapOf<String, Any?>()
    parameters["operation"] = source.operation.value
    parameters["original_hash"] = source.previousPrefix
    parameters["new_hash"] = source.accessPrefix
    parameters["expiration_date"] = source.expirationTime
    parameters
}
