/*
 * Moshi request body that carries a single, non-null tracking number string.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddTrackingNumberRequest(
    val trackingNumber: String
)
