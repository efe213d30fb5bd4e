/*
 * Success payload of eight non-null fields: a showTitle flag, checkout and product image URLs,
 * display texts, and merchant name and id.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoweredByRouteSuccessNetwork(
    val showTitle: Boolean,
    val subTitle: String,
    val checkoutURL: String,
    val productImageURL: String,
    val actionButtonTitle: String,
    val productTitle: String,
    val merchantName: String,
    val merchantId: String,
)
