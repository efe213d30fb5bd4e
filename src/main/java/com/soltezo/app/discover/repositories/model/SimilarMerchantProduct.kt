package com.soltezo.app.discover.repositories.model

import com.soltezo.app.tracker.model.order.ProductImage
import com.squareup.moshi.JsonClass

/**
 * Product entry nested inside a [SimilarMerchant] entry.
 */
@JsonClass(generateAdapter = true)
data class SimilarMerchantProduct(
    val description: String? = null,
    val images: List<ProductImage>? = null,
    val name: String? = null,
    val price: String? = null,
    val product_id: String? = null
)
