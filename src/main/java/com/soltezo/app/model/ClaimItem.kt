/*
 * Holds one claimed item as decoded through its Moshi-generated adapter, carrying its prices,
 * claim eligibility and the optional issue status, type, dates and reason, and formats its price
 * for display.
 */
package com.soltezo.app.model

import com.soltezo.app.resolve.model.enums.IssueType
import com.soltezo.app.resolve.model.enums.IssueStatus
import com.squareup.moshi.JsonClass
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class ClaimItem(
    val id: String,
    val name: String,
    val price: Float,
    val priceUsd: Float,
    val currency: String,
    val claimEligible: Boolean,
    val imageUrl: String?,
    val issueStatus: IssueStatus?,
    val consumerIssueType: IssueType?,
    val issueStatusUpdateDate: Date?,
    val pendingReviewEstimationDate: Date?,
    val issueStatusReason: IssueStatusReason?
) {
    /**
     * Formats price with the US currency format, so a price of 12.5f gives "$12.50".
     */
    fun getPriceString(): String {
        return NumberFormat.getCurrencyInstance(Locale.US).format(price)
    }
}
