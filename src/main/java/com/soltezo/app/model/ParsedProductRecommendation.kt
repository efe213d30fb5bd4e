/*
 * Holds one product recommendation as plain strings, with the price kept as text.
 */
package com.soltezo.app.model

data class ParsedProductRecommendation(
    val productId: String,
    val imageUrl: String,
    val purchaseUrl: String,
    val price: String,
    val name: String,
)
