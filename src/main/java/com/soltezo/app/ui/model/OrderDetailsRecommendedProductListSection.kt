/*
 * An OrderDetails item that pairs an optional ordered-product name with its recommended product
 * displays, compared by value.
 */
package com.soltezo.app.ui.model

import com.soltezo.app.ui.discover.merchant.RecommendedProductsAdapter

class OrderDetailsRecommendedProductListSection (
    val orderProductName: String?,
    list: ArrayList<RecommendedProductsAdapter.RecommendProductDisplay>
) : OrderDetails() {
    /**
     * The caller's ArrayList is kept without copying and exposed read-only, so changes made
     * through the original reference still alter equals and hashCode.
     */
    val list: List<RecommendedProductsAdapter.RecommendProductDisplay> = list


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetailsRecommendedProductListSection) return false
        if (orderProductName != other.orderProductName) return false
        // List equality is element by element and in order, so the same displays in a different
        // order do not match.
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        var result = orderProductName?.hashCode() ?: 0
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderDetailsRecommendedProductListSection(orderProductName=$orderProductName, list=$list)"
    }
}
