/*
 * Immutable snapshot of one merchant's recommended products with order and shipment identifiers;
 * the shipment fields may be null, and the defaults describe no products.
 */
package com.soltezo.app.ui.mapv2.engage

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
