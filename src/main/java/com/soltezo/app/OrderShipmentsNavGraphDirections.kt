/*
 * Builds the navigation action to the order shipments destination; both ids default to empty
 * strings and go into a new Bundle on each read of arguments.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

public class OrderShipmentsNavGraphDirections private constructor() {
  public data class ToOrderShipments(
    public val orderId: String = "",
    public val shipmentId: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.to_orderShipments

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("shipmentId", this.shipmentId)
        return result
      }
  }
}
