/*
 * An OrderDetails item that carries an optional callback for closing a card. Its other three
 * properties are fixed, so value equality and the hash depend only on that callback.
 */
package com.soltezo.app.ui.model

class AmazonStatusItem(
    val closeAmazonCardCallback: (() -> Unit)?,
) : OrderDetails() {
    val numberOfOrders: Int = 1
    val isSignedInToAmazon: Boolean = false
    val hasClosedAmazonCard: Boolean = false

    /**
     * Items are equal when every property matches. Because the other properties are constant, this
     * comes down to the two callbacks being equal objects, or both null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmazonStatusItem) return false
        if (numberOfOrders != other.numberOfOrders) return false
        if (isSignedInToAmazon != other.isSignedInToAmazon) return false
        if (hasClosedAmazonCard != other.hasClosedAmazonCard) return false
        if (closeAmazonCardCallback != other.closeAmazonCardCallback) return false
        return true
    }

    override fun hashCode(): Int {
        var result = numberOfOrders.hashCode()
        // Each Boolean adds 1 for true and 0 for false after the multiply by 31.
        result = 31 * result + (if (isSignedInToAmazon) 1 else 0)
        result = 31 * result + (if (hasClosedAmazonCard) 1 else 0)
        result = 31 * result + (closeAmazonCardCallback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AmazonStatusItem(numberOfOrders=$numberOfOrders, isSignedInToAmazon=$isSignedInToAmazon, hasClosedAmazonCard=$hasClosedAmazonCard, closeAmazonCardCallback=$closeAmazonCardCallback)"
    }
}
