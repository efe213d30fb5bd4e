/*
 * Holds the details of one issue and is serialized by a Moshi-generated adapter, with only id
 * required and every other property defaulting to null when its key is absent; it also derives a
 * per-product view of the issue's items.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.CustomerPreferredResolutionType
import com.soltezo.app.resolve.model.enums.IssueStatus
import com.soltezo.app.resolve.model.enums.IssueType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueDetails(
    val customerPreferredResolution: CustomerPreferredResolutionType? = null,
    val description: String? = null,
    val id: String,
    val issueItem: List<IssueItem>? = null,
    val issueStatus: IssueStatus? = null,
    val issueStatusHeader: String? = null,
    val issueStatusReason: String? = null,
    val issueTypeSelected: IssueType? = null,
    val merchantId: String? = null,
    val orderId: String? = null,
    val refundToEmail: String? = null,
    val refundToPhoneNumber: String? = null,

    val remedyFulfillments: List<RemedyFulfillment>? = null,
    val routeResult: String? = null,
    val shippingDetails: ProtectedShippingDetails? = null,
    val storeName: String? = null
) {
    /**
     * Recomputed on every access: items are keyed by sourceProductID, the first item per key is
     * kept in original order, and its count becomes how many entries share that key rather than
     * the sum of their counts. For example, entries A(count 2), A(count 3), B(count 1) yield A
     * with count 2 and B with count 1. A null issueItem yields an empty list.
     */
    val groupedItems: List<com.soltezo.app.resolve.model.IssueItem>
        get() {
            return issueItem?.run {
                // 1. Count the items for every source product
                val totalCountMap = groupingBy { it.sourceProductID }.eachCount()

                // 2. Keep only one item per source product
                val uniqueItems = distinctBy { it.sourceProductID }

                // 3. Map the unique items and inject the total requested count
                uniqueItems.map { item ->
                    item.copy(count = totalCountMap[item.sourceProductID])
                }
            } ?: emptyList()
        }
}
