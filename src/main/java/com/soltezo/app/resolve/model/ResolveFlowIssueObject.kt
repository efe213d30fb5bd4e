/*
 * Holds one order's merchant, shipping, claim-window and item data for the resolve flow, with
 * defaults so every field can be omitted. Two helpers compute over items: a summed price and a
 * count of items sharing an order item id.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow
import com.soltezo.app.resolve.model.enums.PreAssessmentResult
import com.soltezo.app.resolve.model.enums.ResolutionPreference
import java.util.Date

data class ResolveFlowIssueObject(
    val merchantId: String = "",
    val merchantName: String = "",
    val merchantLogo: String = "",
    val merchantEmail: String = "",
    val orderNumber: String = "",
    val orderId: String = "",
    val email: String = "",
    val orderDate: Date = Date(),
    val shipment: ProtectedShipment? = null,
    val shippingDetails: ProtectedShippingDetails? = null,
    val claimEligible: Boolean = false,
    val preferredResolution: ResolutionPreference = ResolutionPreference.UNKNOWN,
    val claimFileWindowStart: Date? = null,
    val claimFileWindowEnd: Date? = null,
    val isMultipleItemTypes: Boolean = false,
    val phoneVerificationRequired: Boolean = false,
    val preAssessmentId: String = "",

    val wismoText: String = "",

    val items: List<ResolveFlowItemObject> = listOf(),

    val claimDeflectionFlow: ClaimDeflectionFlow? = null,
    val claimBlockingReason: PreAssessmentResult? = null,
) {
    /**
     * Adds each item's price in list order, and an empty list returns 0.0.
     */
    fun getTotalPriceOfItems(): Double {
        var total: Double = 0.0
        items.forEach { item ->
            total += 1*item.price
        }
        return total
    }
    /**
     * Groups items by orderItemId and returns the size of the matching group, or 0 when no item
     * matches; for example, ids A, A, B give 2 for A.
     */
    fun numItems(instanceItemOrderItemId: String): Int = items
        .groupBy{ it.orderItemId }[instanceItemOrderItemId]?.size?:0
}
