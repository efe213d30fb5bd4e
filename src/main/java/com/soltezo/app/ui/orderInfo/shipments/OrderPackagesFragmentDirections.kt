/*
 * Builds the navigation action from the order packages screen to the add-order destination, which
 * carries the order ID in its argument Bundle.
 */
package com.soltezo.app.ui.orderInfo.shipments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class OrderPackagesFragmentDirections private constructor() {
  data class ActionOrderInfoPackagesFragmentToNavAddOrder(
    val orderId: String = ""
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_orderInfoPackagesFragment_to_nav_add_order

    override val arguments: Bundle
      get() {
        // Each read of arguments builds a new Bundle.
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }
  }

  companion object
}
