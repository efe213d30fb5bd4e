/*
 * An OrderDetails item that names a merchant by name and id, compared by value so items for the
 * same merchant match.
 */
package com.soltezo.app.ui.model

class ItemDetailsNotAvailable (
    val merchantName: String,
    val merchantId: String,
) : OrderDetails() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemDetailsNotAvailable) return false
        if (merchantName != other.merchantName) return false
        if (merchantId != other.merchantId) return false
        return true
    }

    override fun hashCode(): Int {
        // Yields 31 * hash(name) + hash(id), wrapping on Int overflow, so equal items hash alike.
        var result = merchantName.hashCode()
        result = 31 * result + merchantId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemDetailsNotAvailable(merchantName=$merchantName, merchantId=$merchantId)"
    }
}
