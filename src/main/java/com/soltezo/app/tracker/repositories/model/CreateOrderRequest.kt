/*
 * Request body for creating an order; every field is a nullable string, and shipmentName defaults
 * to null.
 */
package com.soltezo.app.tracker.repositories.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrderRequest(
    val trackingNumber: String?,
    val merchantId: String?,
    val merchantName: String?,
    val trackingUrl: String?,
    val shipmentName: String? = null
)
