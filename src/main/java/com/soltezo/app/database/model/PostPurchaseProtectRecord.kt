/*
 * Holds an order's protection coverage, source identifiers and claim-submitted flag.
 */
package com.soltezo.app.database.model

data class PostPurchaseProtectRecord(
    val orderId: String,
    val coverageAmount: String,
    val sourceId: String,
    val routeOrderId: String,
    val isClaimSubmitted: Boolean,
)
