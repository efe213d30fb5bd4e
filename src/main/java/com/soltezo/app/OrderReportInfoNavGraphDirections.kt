/*
 * Builds the NavDirections to the order report info graph with one orderId argument, and compares
 * and hashes instances by that value alone.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

public class OrderReportInfoNavGraphDirections private constructor() {
  public companion object {
    @JvmOverloads
    public fun toOrderReportInfoNavGraph(orderId: String = ""):
        NavDirections = ToOrderReportInfoNavGraph(orderId)
  }

  private class ToOrderReportInfoNavGraph(
    public val orderId: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.to_orderReportInfoNavGraph

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }

    public override fun hashCode(): Int = orderId.hashCode()

    public override fun toString(): String = "ToOrderReportInfoNavGraph(orderId=${ orderId })"

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToOrderReportInfoNavGraph) return false
      if (orderId != other.orderId) return false

      return true
    }
  }
}
