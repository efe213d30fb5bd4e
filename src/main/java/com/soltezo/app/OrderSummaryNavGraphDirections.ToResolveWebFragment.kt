package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Only source is required. orderId and email may be null and are passed through as null strings.
 */
class `OrderSummaryNavGraphDirections$ToResolveWebFragment`(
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
        if (other !is `OrderSummaryNavGraphDirections$ToResolveWebFragment`) return false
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
