package com.soltezo.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import java.io.Serializable

class `ProtectNavGraphDirections$ToOrderSummaryNavGraph`(
    public val orderId: String,
    public val viewFrom: OrderDetailsViewMethod,
) : NavDirections {
    /**
     * Fixed to false rather than taken as an argument. It is still written to the bundle and used
     * in equals, hashCode and toString.
     */
    public val isInternalNavigationEnabled: Boolean = false

    /**
     * Shares its action ID with the order-summary action of the other graph. equals checks the
     * class, so the two are never equal.
     */
    public override val actionId: Int = R.id.to_orderSummaryNavGraph

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            // If OrderDetailsViewMethod is neither Parcelable nor Serializable, viewFrom is left
            // out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java)) {
                result.putParcelable("viewFrom", this.viewFrom as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java)) {
                result.putSerializable("viewFrom", this.viewFrom as Serializable)
            }
            result.putBoolean("isInternalNavigationEnabled",
                    this.isInternalNavigationEnabled)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `ProtectNavGraphDirections$ToOrderSummaryNavGraph`) return false
        if (this.isInternalNavigationEnabled != other.isInternalNavigationEnabled) return false
        if (this.orderId != other.orderId) return false
        if (this.viewFrom != other.viewFrom) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = 0
        // The fixed false adds 1237 first. An empty orderId then gives 1237 * 31 + 0 = 38347
        // before viewFrom is mixed in.
        result = 31 * result + (isInternalNavigationEnabled.hashCode())
        result = 31 * result + (orderId.hashCode())
        result = 31 * result + (viewFrom.hashCode())
        return result
    }

    public override fun toString(): String = "ToOrderSummaryNavGraph(isInternalNavigationEnabled=${isInternalNavigationEnabled}, orderId=${orderId}, viewFrom=${viewFrom})"
}
