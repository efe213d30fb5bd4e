/*
 * Moshi model for one order and its shipments; all properties are nullable, and orderDate stays a
 * raw string, so no date parsing happens during conversion.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebTrackingOrder(
    val customerId: String?,
    val emailAccountId: String?,
    val fulfillmentLocation: FulfillmentLocation?,
    val id: String?,
    val isRouteInsured: Boolean?,
    val merchantId: String?,
    val orderDate: String?,
    val orderNumber: String?,
    val projectType: String?,
    val routeOrderNumber: String?,
    val shipments: List<WebTrackingShipment>?,
    val sourceOrderId: String?
)
