/*
 * Describes a merchant read from JSON; only id and name are non-nullable, and every other
 * property, the contact list included, may be null.
 */
package com.soltezo.app.tracker.model.merchant

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMerchant(
    val id: String,
    val name: String,
    val logoUrl: String?,
    val heroUrl: String?,
    val websiteUrl: String?,
    val trackingSupported: Boolean?,
    val isRouteMerchant: Boolean?,
    val mobileClaimProcess: String?,
    val contacts: List<Contact>?,
    val brandedContentImageUrl: String?,
    val brandedContentImageLinkUrl: String?,
    val isReturnsEnabled: Boolean?
)
