/*
 * Holds one response of merchant, product and story lists plus next_page_key; every field is
 * nullable, so an absent key leaves null instead of failing.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.database.model.DiscoverMerchant
import com.soltezo.app.database.model.DiscoverProduct
import com.soltezo.app.database.model.DiscoverStory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantDetailsResponse(
    val merchants: List<DiscoverMerchant>?,
    val results: List<DiscoverProduct>?,
    val stories: List<DiscoverStory>?,
    @Json(name = "next_page_key") val nextPageKey: String?
)
