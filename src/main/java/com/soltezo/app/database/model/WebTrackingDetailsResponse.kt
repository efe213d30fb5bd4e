/*
 * Models a web tracking details response in which items, merchant and order may each be null.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebTrackingDetailsResponse(
    val items: List<Item>?,
    val merchant: WebTrackingMerchant?,
    val order: WebTrackingOrder?,
)
