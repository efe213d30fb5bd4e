package com.soltezo.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import java.io.Serializable

/**
 * Every argument has a default, so the action can be built with no arguments: empty orderId,
 * ORDER_HISTORY and internal navigation on.
 */
class `OrderSummaryNavGraphDirections$ToOrderSummaryNavGraph`(
    public val orderId: String = "",
    public val viewFrom: OrderDetailsViewMethod = OrderDetailsViewMethod.ORDER_HISTORY,
    public val isInternalNavigationEnabled: Boolean = true,
) : NavDirections {
    public override val actionId: Int = R.id.to_orderSummaryNavGraph

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            // The type check picks how viewFrom is stored. If OrderDetailsViewMethod is neither
            // Parcelable nor Serializable, no viewFrom key is written, and the destination will
            // not find one.
            if (Parcelable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java)) {
                result.putParcelable("viewFrom", this.viewFrom as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java)) {
                result.putSerializable("viewFrom", this.viewFrom as Serializable)
            }
            result.putBoolean("isInternalNavigationEnabled", this.isInternalNavigationEnabled)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `OrderSummaryNavGraphDirections$ToOrderSummaryNavGraph`) return false
        if (this.orderId != other.orderId) return false
        if (this.viewFrom != other.viewFrom) return false
        if (this.isInternalNavigationEnabled != other.isInternalNavigationEnabled) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (orderId.hashCode())
        result = 31 * result + (viewFrom.hashCode())
        result = 31 * result + (isInternalNavigationEnabled.hashCode())
        return result
    }

    public override fun toString(): String =
            "ToOrderSummaryNavGraph(orderId=${orderId}, viewFrom=${viewFrom}, isInternalNavigationEnabled=${isInternalNavigationEnabled})"
}
