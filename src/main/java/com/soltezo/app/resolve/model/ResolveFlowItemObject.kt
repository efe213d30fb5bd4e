/*
 * Holds one order item's image, price, name, two identifiers and perishable-eligibility flag.
 */
package com.soltezo.app.resolve.model

data class ResolveFlowItemObject(
    val imageUrl: String,
    val price: Double,
    val itemName: String,
    val orderItemId: String,
    val instanceItemId: String,
    val isEligibleForPerishable: Boolean
)
