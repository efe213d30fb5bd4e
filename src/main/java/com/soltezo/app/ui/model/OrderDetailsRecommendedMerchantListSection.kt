/*
 * An OrderDetails item that takes no constructor arguments and carries no per-instance data.
 */
package com.soltezo.app.ui.model

import com.soltezo.app.discover.repositories.model.RecommendedMerchant

class OrderDetailsRecommendedMerchantListSection (

) : OrderDetails() {
    /** The merchants the section lists; none is ever supplied. */
    val list: List<RecommendedMerchant> = emptyList()

    /**
     * Equality checks only the type, so any two instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetailsRecommendedMerchantListSection) return false
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "OrderDetailsRecommendedMerchantListSection(merchantName=null, list=null)"
    }
}
