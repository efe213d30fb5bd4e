/*
 * Defines three navigation actions out of the route bot delighter screen: to the map, to order
 * history and to username selection. Each is a NavDirections holding only string ids, all of which
 * default to empty strings. Callers construct one with the ids they have and hand it to
 * navigation. The action id picks the graph edge, and the arguments getter writes every property
 * under its own key into a fresh Bundle. Equality and hashing cover all properties, so two actions
 * with equal ids are interchangeable as keys.
 */
package com.soltezo.app.ui.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class RouteBotDelighterFragmentDirections private constructor() {
  /**
   * Both ids default to empty, so this action can be built with no arguments at all. Equality then
   * depends only on which ids were supplied.
   */
  public class ActionRouteBotDelighterFragmentToMap(
    public val shipmentId: String = "",
    public val orderId: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_routeBotDelighterFragment_to_map

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shipmentId", this.shipmentId)
        result.putString("orderId", this.orderId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionRouteBotDelighterFragmentToMap) return false
      if (this.shipmentId != other.shipmentId) return false
      if (this.orderId != other.orderId) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + this.shipmentId.hashCode()
      result = 31 * result + this.orderId.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionRouteBotDelighterFragmentToMap(shipmentId=${ this.shipmentId }, orderId=${ this.orderId })"
    }
  }

  /**
   * orderId comes first here, while the map action puts shipmentId first, so positional calls must
   * follow each constructor's own order.
   */
  public class ActionRouteBotDelighterFragmentToOrderHistory(
    public val orderId: String = "",
    public val shipmentId: String = "",
    public val recipientCustomerId: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_routeBotDelighterFragment_to_orderHistory

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("shipmentId", this.shipmentId)
        result.putString("recipientCustomerId", this.recipientCustomerId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionRouteBotDelighterFragmentToOrderHistory) return false
      if (this.orderId != other.orderId) return false
      if (this.shipmentId != other.shipmentId) return false
      if (this.recipientCustomerId != other.recipientCustomerId) return false
      return true
    }

    /**
     * Three-field example: hashes h1, h2 and h3 give 31*(31*h1 + h2) + h3 = 961*h1 + 31*h2 + h3.
     * Int overflow wraps without error.
     */
    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + this.orderId.hashCode()
      result = 31 * result + this.shipmentId.hashCode()
      result = 31 * result + this.recipientCustomerId.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionRouteBotDelighterFragmentToOrderHistory(orderId=${ this.orderId }, shipmentId=${ this.shipmentId }, recipientCustomerId=${ this.recipientCustomerId })"
    }
  }

  public class ActionRouteBotDelighterFragmentToChooseUsernameFragment(
    public val orderId: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_routeBotDelighterFragment_to_chooseUsernameFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionRouteBotDelighterFragmentToChooseUsernameFragment) return false
      if (this.orderId != other.orderId) return false
      return true
    }

    /**
     * A single-field action hashes to the field's own hash, matching the equals check on orderId
     * alone.
     */
    public override fun hashCode(): Int = this.orderId.hashCode()

    public override fun toString(): String = "ActionRouteBotDelighterFragmentToChooseUsernameFragment(orderId=${ this.orderId })"
  }

  public companion object
}
