/*
 * Holds one order's claim data as decoded by a Moshi-generated adapter, plus totals derived from
 * its items.
 */
package com.soltezo.app.model

import com.soltezo.app.resolve.model.enums.IssueStatus
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class OrderClaimDetails(
    val orderId: String,
    val routeOrderNumber: String,
    val sourceOrderNumber: String,
    val email: String,
    val orderDate: Date,
    val subtotal: Float,
    val currency: String,
    val merchant: ClaimMerchant,
    val destination: Destination,
    val items: List<ClaimItem>,
    val maxNoPoliceReportUsd: Float?,
    val needsPhoneNumberVerification: Boolean
) {

    // Items that are no longer eligible, i.e. already have a claim
    val numItemsWithClaims: Int = items.count { it.issueStatus != null }
    /**
     * Computed once at construction by summing priceUsd over every item, including items that
     * already have a claim; an empty list gives 0.
     */
    val orderValue: Float = items.map { it.priceUsd }.sum()
    fun itemsToString(): String {
        return buildString {
            items.forEach {
                // The first $ is a literal dollar sign, so an item named Mug yields "Mug, $"
                // followed by its price. Every line, the last included, ends with a newline.
                append("${it.name}, $${it.price}")
                appendLine()
            }
        }
    }
}
