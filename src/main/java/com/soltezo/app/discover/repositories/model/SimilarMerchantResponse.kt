/*
 * Moshi model for a response carrying a merchant id, a list of similar merchants and an offset,
 * each optional and null by default.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimilarMerchantResponse (
    @Json(name = "merchant_id")
    val merchant_id: String? = null,
    val merchants: List<SimilarMerchant>? = null,
    val offset: String? = null
)
