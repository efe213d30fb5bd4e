package com.soltezo.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import java.io.Serializable

public object ProtectNavGraphDirections {
    class ToOrderSummaryNavGraph(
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
            if (other !is ToOrderSummaryNavGraph) return false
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

    /**
     * Carries only orderId, passed on as given with no check, even when empty.
     */
    class ToProtectNavGraph(
        public val orderId: String,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_protectNavGraph

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToProtectNavGraph) return false
            if (this.orderId != other.orderId) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = 0
            // With one field and a start of 0, the hash equals orderId.hashCode(). An empty orderId
            // hashes to 0.
            result = 31 * result + (orderId.hashCode())
            return result
        }

        public override fun toString(): String = "ToProtectNavGraph(orderId=${orderId})"
    }

    /**
     * All seven arguments are non-null strings, so no bundle value is null. Values such as
     * protectValue are kept as text with no parsing or checks here.
     */
    class ToStripeWebFragment(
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
            if (other !is ToStripeWebFragment) return false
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

    public fun toProtectNavGraph(orderId: String): NavDirections = ToProtectNavGraph(orderId)
}
