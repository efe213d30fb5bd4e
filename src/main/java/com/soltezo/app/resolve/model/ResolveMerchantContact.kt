/*
 * Carries one merchant contact: a required id and type, with optional email, phone and website.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.ResolveMerchantContactType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResolveMerchantContact(
    val id: String,
    val type: ResolveMerchantContactType,
    val email: String?,
    val phone: String?,
    val websiteUrl: String?
)
