/*
 * Builds the NavDirections to the mark-as-delivered graph, carrying an order id and a
 * route-merchant flag in the argument Bundle; equality and hashing use both values.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

public class MarkAsDeliveredNavGraphDirections private constructor() {
  public companion object {
    public fun toMarkAsDeliveredNavGraph(orderId: String, isRouteMerchant: Boolean = false):
        NavDirections = ToMarkAsDeliveredNavGraph(orderId, isRouteMerchant)
  }

  private class ToMarkAsDeliveredNavGraph(
    public val orderId: String,
    public val isRouteMerchant: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.to_markAsDeliveredNavGraph

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putBoolean("isRouteMerchant", this.isRouteMerchant)
        return result
      }

    public override fun hashCode(): Int {
      var result = orderId.hashCode()
      // For orderId "ab" (hash 3105) and isRouteMerchant false (hash 1237), the result is 31 *
      // 3105 + 1237 = 97492.
      result = 31 * result + isRouteMerchant.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ToMarkAsDeliveredNavGraph(orderId=${ orderId }, isRouteMerchant=${ isRouteMerchant })"
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToMarkAsDeliveredNavGraph) return false
      if (orderId != other.orderId) return false
      if (isRouteMerchant != other.isRouteMerchant) return false

      return true
    }
  }
}
