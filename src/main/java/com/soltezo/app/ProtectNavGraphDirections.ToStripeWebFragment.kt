package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * All seven arguments are non-null strings, so no bundle value is null. Values such as
 * protectValue are kept as text with no parsing or checks here.
 */
class `ProtectNavGraphDirections$ToStripeWebFragment`(
    public val orderId: String,
    public val routeOrderId: String,
    public val protectValue: String,
    public val merchantId: String,
    public val merchantName: String,
    public val merchantOrderNumber: String,
    public val trackingNumber: String,
) : NavDirections {
    public override val actionId: Int = R.id.to_stripeWebFragment

    /**
     * The destination reads the string keys, not the property names. Each key must stay in step
     * with its argument name there.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            result.putString("routeOrderId", this.routeOrderId)
            result.putString("protectValue", this.protectValue)
            result.putString("merchantId", this.merchantId)
            result.putString("merchantName", this.merchantName)
            result.putString("merchantOrderNumber", this.merchantOrderNumber)
            result.putString("trackingNumber", this.trackingNumber)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `ProtectNavGraphDirections$ToStripeWebFragment`) return false
        // Two actions are equal only when all seven strings match. equals and hashCode use the
        // same fields, as hash-based collections require.
        if (this.orderId != other.orderId) return false
        if (this.routeOrderId != other.routeOrderId) return false
        if (this.protectValue != other.protectValue) return false
        if (this.merchantId != other.merchantId) return false
        if (this.merchantName != other.merchantName) return false
        if (this.merchantOrderNumber != other.merchantOrderNumber) return false
        if (this.trackingNumber != other.trackingNumber) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (orderId.hashCode())
        result = 31 * result + (routeOrderId.hashCode())
        result = 31 * result + (protectValue.hashCode())
        result = 31 * result + (merchantId.hashCode())
        result = 31 * result + (merchantName.hashCode())
        result = 31 * result + (merchantOrderNumber.hashCode())
        result = 31 * result + (trackingNumber.hashCode())
        return result
    }

    public override fun toString(): String = "ToStripeWebFragment(orderId=${orderId}, routeOrderId=${routeOrderId}, protectValue=${protectValue}, merchantId=${merchantId}, merchantName=${merchantName}, merchantOrderNumber=${merchantOrderNumber}, trackingNumber=${trackingNumber})"
}
