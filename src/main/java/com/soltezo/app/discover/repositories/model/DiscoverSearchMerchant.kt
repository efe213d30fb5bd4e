/*
 * Search-result merchant; only id is required, and the three store fields map from snake_case JSON
 * keys and default to null.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverSearchMerchant(
    val id: String,
    @Json(name = "store_name") val storeName: String? = null,
    @Json(name = "store_domain") val storeDomain: String? = null,
    @Json(name = "store_logo") val storeLogo: String? = null,
)
