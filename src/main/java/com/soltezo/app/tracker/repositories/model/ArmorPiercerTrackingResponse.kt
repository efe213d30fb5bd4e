/*
 * Moshi-parsed tracking response whose tracking field defaults to null when it is absent.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArmorPiercerTrackingResponse(
    val tracking: Tracking? = null
)
