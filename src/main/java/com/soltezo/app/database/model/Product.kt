/*
 * Holds a product's listing data; every field except productId may be null, and prices are
 * strings.
 */
package com.soltezo.app.database.model

import com.soltezo.app.tracker.model.order.ProductImage

data class Product(
    val description: String?,
    val images: List<ProductImage?>?,
    val name: String?,
    val price: String?,
    val productId: String,
    val compareAtPrice: String?,
    val productUrl: String?
)
