/*
 * Holds the single message of a consumer feedback response, with a Moshi-generated adapter.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsumerFeedbackResponse(
    val message: String,
)
