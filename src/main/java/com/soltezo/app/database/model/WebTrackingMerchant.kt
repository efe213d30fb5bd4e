/*
 * Moshi model for one merchant, with every property nullable, so WebTrackingMerchantJsonAdapter
 * leaves a property null whenever its key is absent from the JSON object.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebTrackingMerchant(
    val brandedContentImageLinkUrl: String?,
    val brandedContentImageUrl: String?,
    val heroUrl: String?,
    val id: String?,
    val isRouteMerchant: Boolean?,
    val isSmsOrderUpdatesEnabled: Boolean?,
    val logoUrl: String?,
    val merchantNav: MerchantNav?,
    val merchantPlan: MerchantPlan?,
    val name: String?,
    val websiteUrl: String?
)
