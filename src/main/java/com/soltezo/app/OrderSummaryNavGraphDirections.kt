package com.soltezo.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import java.io.Serializable

class OrderSummaryNavGraphDirections private constructor() {
    /**
     * Arguments for the add-tracking action. shipmentId may be null, and is then stored in the bundle
     * as a null string.
     */
    class ToAddTrackingFragment(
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
            if (other !is ToAddTrackingFragment) return false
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

    /**
     * Arguments for opening the full-screen product image. Only imageContentDescription may be null.
     */
    class ToFullScreenProductImageDialogFragment(
        public val imageUrl: String,
        public val imageContentDescription: String?,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_fullScreenProductImageDialogFragment

        /**
         * Each read builds a new Bundle, so changes made to a returned bundle are not seen by later
         * reads. Keys must match the names the destination reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("imageUrl", this.imageUrl)
                result.putString("imageContentDescription", this.imageContentDescription)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToFullScreenProductImageDialogFragment) return false
            if (this.imageUrl != other.imageUrl) return false
            if (this.imageContentDescription != other.imageContentDescription) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = 0
            result = 31 * result + (imageUrl.hashCode())
            result = 31 * result + (imageContentDescription?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String =
                "ToFullScreenProductImageDialogFragment(imageUrl=${imageUrl}, imageContentDescription=${imageContentDescription})"
    }

    /**
     * Every argument has a default, so the action can be built with no arguments: empty orderId,
     * ORDER_HISTORY and internal navigation on.
     */
    class ToOrderSummaryNavGraph(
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
            if (other !is ToOrderSummaryNavGraph) return false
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

    /**
     * Only source is required. orderId and email may be null and are passed through as null strings.
     */
    class ToResolveWebFragment(
        public val source: String,
        public val orderId: String?,
        public val email: String?,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_resolveWebFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The bundle write order differs from the constructor order. Keys, not positions,
                // identify each value.
                result.putString("orderId", this.orderId)
                result.putString("email", this.email)
                result.putString("source", this.source)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToResolveWebFragment) return false
            if (this.source != other.source) return false
            if (this.orderId != other.orderId) return false
            if (this.email != other.email) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = 0
            result = 31 * result + (source.hashCode())
            result = 31 * result + (orderId?.hashCode() ?: 0)
            result = 31 * result + (email?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String =
                "ToResolveWebFragment(source=${source}, orderId=${orderId}, email=${email})"
    }

    private data class ToComposeOrderSummary(
        val orderId: String = "",
        val viewFrom: OrderDetailsViewMethod = OrderDetailsViewMethod.ORDER_HISTORY,
        val isInternalNavigationEnabled: Boolean = true,
    ) : NavDirections {
        override val actionId: Int = R.id.to_composeOrderSummary

        override val arguments: Bundle
            get() = ToOrderSummaryNavGraph(orderId, viewFrom, isInternalNavigationEnabled).arguments
    }

    companion object {
        fun toAddTrackingFragment(shipmentId: String?, orderId: String, isOrderRouteInsured: Boolean): NavDirections =
            ToAddTrackingFragment(shipmentId, orderId, isOrderRouteInsured)

        fun toFullScreenProductImageDialogFragment(imageUrl: String, imageContentDescription: String? = null): NavDirections =
            ToFullScreenProductImageDialogFragment(imageUrl, imageContentDescription)

        fun toOrderSummaryNavGraph(
            orderId: String = "",
            viewFrom: OrderDetailsViewMethod = OrderDetailsViewMethod.ORDER_HISTORY,
            isInternalNavigationEnabled: Boolean = true,
        ): NavDirections = ToOrderSummaryNavGraph(orderId, viewFrom, isInternalNavigationEnabled)

        fun toResolveWebFragment(source: String, orderId: String?, email: String?): NavDirections =
            ToResolveWebFragment(source, orderId, email)

        fun toComposeOrderSummary(
            orderId: String = "",
            viewFrom: OrderDetailsViewMethod = OrderDetailsViewMethod.ORDER_HISTORY,
            isInternalNavigationEnabled: Boolean = true,
        ): NavDirections = ToComposeOrderSummary(orderId, viewFrom, isInternalNavigationEnabled)
    }
}
