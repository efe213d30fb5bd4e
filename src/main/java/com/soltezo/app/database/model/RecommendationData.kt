/*
 * Holds an order ID, title, secondary text and an optional display type.
 */
package com.soltezo.app.database.model

data class RecommendationData(
    val orderId: String,
    val title: String,
    val secondaryText: String,
    val displayType: String?,
)
