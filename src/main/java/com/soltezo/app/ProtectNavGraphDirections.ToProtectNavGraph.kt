package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Carries only orderId, passed on as given with no check, even when empty.
 */
class `ProtectNavGraphDirections$ToProtectNavGraph`(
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
        if (other !is `ProtectNavGraphDirections$ToProtectNavGraph`) return false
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
