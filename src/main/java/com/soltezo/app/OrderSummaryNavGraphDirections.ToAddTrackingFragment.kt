package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Arguments for the add-tracking action. shipmentId may be null, and is then stored in the bundle
 * as a null string.
 */
class `OrderSummaryNavGraphDirections$ToAddTrackingFragment`(
    public val shipmentId: String?,
    public val orderId: String,
    public val isOrderRouteInsured: Boolean,
) : NavDirections {
    public override val actionId: Int = R.id.to_addTrackingFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            result.putString("shipmentId", this.shipmentId)
            result.putBoolean("isOrderRouteInsured", this.isOrderRouteInsured)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `OrderSummaryNavGraphDirections$ToAddTrackingFragment`) return false
        if (this.shipmentId != other.shipmentId) return false
        if (this.isOrderRouteInsured != other.isOrderRouteInsured) return false
        if (this.orderId != other.orderId) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = 0
        // A null shipmentId adds 0, the same as an empty one, so hashes can collide while equals
        // still tells them apart.
        result = 31 * result + (shipmentId?.hashCode() ?: 0)
        result = 31 * result + (isOrderRouteInsured.hashCode())
        result = 31 * result + (orderId.hashCode())
        return result
    }

    public override fun toString(): String =
            "ToAddTrackingFragment(shipmentId=${shipmentId}, isOrderRouteInsured=${isOrderRouteInsured}, orderId=${orderId})"
}
