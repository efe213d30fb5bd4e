package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonClass

/**
 * Represents a shipment associated with a remedy
 */
@JsonClass(generateAdapter = true)
data class RemedyShipment(
    val createdOn: String?,
    val description: String?,
    val expectedDeliveryDate: String?,
    val orderItems: List<RemedyOrderItem>?,
    val shipmentId: String?,
    val status: String?,
    val title: String?
)
