/*
 * JSON model for a recommendations response; both fields are null when their key is absent.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAmazonRecommendations(
    val recommendations: List<ParsedProductRecommendation>? = null,
    val tracking: Tracking? = null
)
