/*
 * Describes an order as received from the network, including its shipments, items, permissions and
 * claims. Moshi builds the JSON adapter for it. The @Json annotations map the snake_case keys
 * shipping_details, show_recommendations and engage_data onto these properties. Non-null
 * properties such as id, orderDate and items must be present in the JSON.
 */
package com.soltezo.app.tracker.model.order

import com.soltezo.app.tracker.model.NetworkShipment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class NetworkOrder(
    val id: String,
    val routeOrderNumber: String?,
    val orderNumber: String?,
    val orderDate: Date,
    val merchantId: String,
    val isRouteInsured: Boolean?,
    val emailAccountId: String?,
    val shipments: List<NetworkShipment>,
    val items: List<Item>,
    @Json(name = "shipping_details") val shippingDetails: ShippingDetails?,
    val isShared: Boolean?,
    val sharedBy: SharedBy?,
    val permissions: List<OrderPermissions>,
    val source: NetworkOrderSource?,
    val status: NetworkOrderStatus?,
    val projectType: String?,
    val eligibleForAppProtect: Boolean?,
    @Json(name = "show_recommendations") val showRecommendations: Boolean?,
    val claims: List<OrderClaimInfo>?,
    @Json(name = "engage_data") val recommendation: NetworkRecommendationData?
)
