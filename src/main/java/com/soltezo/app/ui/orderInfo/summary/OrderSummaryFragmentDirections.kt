/*
 * Builds the navigation requests that leave the order summary screen. Each nested data class pairs
 * a fixed destination action id with a Bundle holding its constructor values under matching keys.
 * A new Bundle is built on every read of arguments.
 */
package com.soltezo.app.ui.orderInfo.summary

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class OrderSummaryFragmentDirections private constructor() {
    data class ToFullScreenProductImageDialogFragment(
        val imageUrl: String,
    ) : NavDirections {
        override val actionId: Int = R.id.to_fullScreenProductImageDialogFragment

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                // A new Bundle is built on each read, so changing one returned Bundle does not
                // affect later reads.
                val result = Bundle()
                result.putString("imageUrl", this.imageUrl)
                return result
            }
    }

    data class ToAddTrackingFragment(
        val shipmentId: String?,
        val orderId: String,
        val isOrderRouteInsured: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.to_addTrackingFragment

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                // A null shipmentId is still written, so the key is present with a null value.
                result.putString("shipmentId", this.shipmentId)
                result.putBoolean("isOrderRouteInsured", this.isOrderRouteInsured)
                return result
            }

        // Combines shipmentId, isOrderRouteInsured and orderId, in that order.
        override fun hashCode(): Int {
            // For example, with a null shipmentId and an insured route, the result is 0, then (0 +
            // 1) * 31 = 31, so the hash is orderId.hashCode() + 31.
            var result = (shipmentId?.hashCode() ?: 0) * 31
            result = (result + if (isOrderRouteInsured) 1 else 0) * 31
            return orderId.hashCode() + result
        }

        override fun toString(): String =
            "ToAddTrackingFragment(shipmentId=$shipmentId, isOrderRouteInsured=$isOrderRouteInsured, orderId=$orderId)"
    }
}
