/*
 * Holds one similar merchant's images, domain, id, name and product list, each optional and null
 * by default, as a kind of RecommendedDisplay.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimilarMerchant(
    @Json(name = "hero_image") val hero_image: String? = null,
    @Json(name = "logo_image") val logo_image: String? = null,
    @Json(name = "merchant_domain") val merchant_domain: String? = null,
    @Json(name = "merchant_id") val merchant_id: String? = null,
    @Json(name = "merchant_name") val merchant_name: String? = null,
    val products: List<SimilarMerchantProduct>? = null
) : RecommendedDisplay()
