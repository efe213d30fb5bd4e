/*
 * Moshi-parsed response that wraps a nullable list of Carrier entries.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarrierResponse(
    val carriers: List<Carrier>?
)
