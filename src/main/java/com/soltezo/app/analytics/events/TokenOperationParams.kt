package com.soltezo.app.analytics.events

fun TokenOperationParams(source: TrackEvent.TokenOperation): () -> Any? = lambda@{
    val parameters = mutableMapOf<String, Any?>()
    // All four keys are always written, whatever the field values.
    parameters["operation"] = source.operation.value
    parameters["original_hash"] = source.originalHash
    parameters["new_hash"] = source.newHash
    parameters["expiration_date"] = source.expirationDate
    parameters
}
