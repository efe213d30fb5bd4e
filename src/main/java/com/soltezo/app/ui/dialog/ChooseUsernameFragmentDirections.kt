/*
 * Describes the navigation from the username-choice screen to order history, carrying its order,
 * shipment and recipient customer ids.
 */
package com.soltezo.app.ui.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class ChooseUsernameFragmentDirections private constructor() {
  data class ActionChooseUsernameFragmentToOrderHistory(
    val orderId: String = "",
    val shipmentId: String = "",
    val recipientCustomerId: String = ""
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_chooseUsernameFragment_to_orderHistory

    /**
     * A new Bundle is built on each read, and an id left at its default is still put, as an empty
     * string.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("orderId", this.orderId)
      result.putString("shipmentId", this.shipmentId)
      result.putString("recipientCustomerId", this.recipientCustomerId)
      return result
    }
  }

  companion object
}
