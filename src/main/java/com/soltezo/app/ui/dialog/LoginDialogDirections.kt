/*
 * Describes the four navigations out of the login dialog: to signup, map, order history and
 * username choice. Each data class is a NavDirections that pairs a fixed action id with a Bundle
 * built afresh from its string ids on every read.
 */
package com.soltezo.app.ui.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class LoginDialogDirections private constructor() {
  data class ActionLoginDialogToSignupFragment(
    val sharedOrderId: String = ""
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_loginDialog_to_signupFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The key must match the argument name the destination reads, and here it is sharedOrderId,
      // not orderId.
      result.putString("sharedOrderId", this.sharedOrderId)
      return result
    }
  }

  data class ActionLoginDialogToMap(
    val shipmentId: String = "",
    val orderId: String = ""
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_loginDialog_to_map

    override val arguments: Bundle get() {
      val result = Bundle()
      // Map gets shipmentId before orderId, but Bundle entries are looked up by key, so the order
      // of the puts does not matter.
      result.putString("shipmentId", shipmentId)
      result.putString("orderId", orderId)
      return result
    }
  }

  data class ActionLoginDialogToOrderHistory(
    val orderId: String = "",
    val shipmentId: String = "",
    val recipientCustomerId: String = ""
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_loginDialog_to_orderHistory

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("orderId", orderId)
      result.putString("shipmentId", shipmentId)
      result.putString("recipientCustomerId", recipientCustomerId)
      return result
    }
  }

  data class ActionLoginDialogToChooseUsernameFragment(
    val orderId: String = ""
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_loginDialog_to_chooseUsernameFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("orderId", orderId)
      return result
    }
  }

  companion object
}
