/*
 * Moshi-serializable navigation record for a merchant, with the JSON keys menu_items and
 * merchant_id mapped to camelCase properties.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantNav(
    val active: Boolean?,
    @Json(name = "menu_items")
    val menuItems: List<Any?>?,
    @Json(name = "merchant_id")
    val merchantId: String?
)
