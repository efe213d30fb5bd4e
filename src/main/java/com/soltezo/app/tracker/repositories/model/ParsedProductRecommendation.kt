/*
 * JSON model for one product recommendation; all five string fields are required, and the first
 * three use snake_case keys.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParsedProductRecommendation(
	@Json(name = "product_id") val productId: String,
	@Json(name = "image_url") val imageUrl: String,
	@Json(name = "purchase_url") val purchaseUrl: String,
	val price: String,
	val name: String
)
