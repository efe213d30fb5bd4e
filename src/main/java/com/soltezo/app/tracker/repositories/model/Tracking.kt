/*
 * Holds tracking fields for a shipment. @Json maps snake_case JSON keys such as delivery_date onto
 * camelCase properties, and every property is nullable, so any subset of the keys decodes.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.order.PiercerShippingDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tracking(
    val carrier: String?,
    val checkpoints: String?,
    @Json(name = "delivery_date")
    val deliveryDate: String?,
    @Json(name ="delivery_status")
    val deliveryStatus: ShippingStatus?,
    @Json(name ="delivery_subtag")
    val deliverySubtag: String?,
    val destination: String?,
    @Json(name ="is_amazon")
    val isAmazon: Boolean?,
    @Json(name ="tracking_number")
    val trackingNumber: String?,
    @Json(name ="shipping_details")
    val shippingDetails: PiercerShippingDetails?
)
