/*
 * Immutable state for the map carousel, holding products plus merchant, order and optional
 * shipment details; every field has a default.
 */
package com.soltezo.app.ui.map.engage

import com.soltezo.app.database.model.Product

data class MapEngageProductCarouselState(
    val products: List<Product> = emptyList(),
    val merchantName: String = "",
    val merchantLogo: String = "",
    val merchantId: String = "",
    val orderId: String = "",
    val shipmentId: String? = null,
    val shipmentStatusValue: String? = null,
    val areRecommendedProductsFromAmazon: Boolean = false
)
