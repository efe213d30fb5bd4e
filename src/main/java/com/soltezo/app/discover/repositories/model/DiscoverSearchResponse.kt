/*
 * Search response; page is declared in the class body, so data-class equals, hashCode, copy and
 * toString ignore it.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.database.model.DiscoverProduct
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverSearchResponse(
    val count: Int?,
    val next: String?,
    val results: List<DiscoverProduct>?,
    val merchants: List<DiscoverSearchMerchant>?,
) {
    var page: Int = 1
}
