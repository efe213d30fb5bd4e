/*
 * Supplies `NavDirections` objects for five global navigation actions. Each nested class pairs a
 * fixed `R.id` action id with its arguments, which are packed into a new `Bundle` on every read of
 * `arguments`, under keys spelled like the properties. Equality, hash and `toString` all use the
 * same properties, so two directions built from equal arguments compare equal. A caller builds
 * one, directly or through the companion factory, and passes it to `NavController.navigate`. The
 * outer class has a private constructor, so it only groups these types.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavDirections

class NavGraphDirections private constructor() {

  /**
   * When no argument is given, `isConnectEmailDeeplink` is false, so a plain profile navigation
   * still puts an explicit false into the bundle.
   */
  class ActionGlobalProfile(
    public val isConnectEmailDeeplink: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_profile

    public override val arguments: Bundle
      get() {
        // A new `Bundle` is built on each read, so changes a receiver makes to one bundle never
        // reach later reads or this object.
        val result = Bundle()
        result.putBoolean("isConnectEmailDeeplink", this.isConnectEmailDeeplink)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as ActionGlobalProfile
      if (this.isConnectEmailDeeplink != other.isConnectEmailDeeplink) return false
      return true
    }

    public override fun hashCode(): Int {
      // With one Boolean field the hash can only be 1 (true) or 0 (false).
      var result = if (isConnectEmailDeeplink) 1 else 0
      return result
    }

    public override fun toString(): String =
        "ActionGlobalProfile(isConnectEmailDeeplink=${isConnectEmailDeeplink})"
  }

  /**
   * All three ids default to empty strings, so an id the caller leaves out is still written under
   * its key rather than left absent.
   */
  class ActionGlobalOrderHistory(
    public val orderId: String = "",
    public val shipmentId: String = "",
    public val recipientCustomerId: String = "",
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_orderHistory

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key strings must match the argument names the destination reads; renaming a property
        // here does not rename its key.
        result.putString("orderId", this.orderId)
        result.putString("shipmentId", this.shipmentId)
        result.putString("recipientCustomerId", this.recipientCustomerId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as ActionGlobalOrderHistory
      if (this.orderId != other.orderId) return false
      if (this.shipmentId != other.shipmentId) return false
      if (this.recipientCustomerId != other.recipientCustomerId) return false
      return true
    }

    public override fun hashCode(): Int {
      // Fields are folded in declaration order with multiplier 31, and `Int` overflow wraps
      // silently; for orderId "a" (97), shipmentId "b" (98), recipientCustomerId "c" (99): 97,
      // then 31*97+98=3105, then 31*3105+99=96354.
      var result = orderId.hashCode()
      result = 31 * result + shipmentId.hashCode()
      result = 31 * result + recipientCustomerId.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionGlobalOrderHistory(orderId=${orderId}, shipmentId=${shipmentId}, recipientCustomerId=${recipientCustomerId})"
  }

  /**
   * Parameter order is `shipmentId` then `orderId`, the reverse of `ActionGlobalOrderHistory`, so
   * positional calls must follow this order.
   */
  class ActionGlobalMap(
    public val shipmentId: String = "",
    public val orderId: String = "",
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_map

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("shipmentId", this.shipmentId)
        result.putString("orderId", this.orderId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as ActionGlobalMap
      if (this.shipmentId != other.shipmentId) return false
      if (this.orderId != other.orderId) return false
      return true
    }

    public override fun hashCode(): Int {
      // Swapping the two fields' values changes the hash, because the first one is multiplied by
      // 31.
      var result = shipmentId.hashCode()
      result = 31 * result + orderId.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionGlobalMap(shipmentId=${shipmentId}, orderId=${orderId})"
  }

  /**
   * Takes three independent path strings, each defaulting to empty, and sends all three even when
   * only one is set.
   */
  class ActionGlobalDiscover(
    public val storyPath: String = "",
    public val productPath: String = "",
    public val merchantPath: String = "",
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_discover

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("storyPath", this.storyPath)
        result.putString("productPath", this.productPath)
        result.putString("merchantPath", this.merchantPath)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as ActionGlobalDiscover
      if (this.storyPath != other.storyPath) return false
      if (this.productPath != other.productPath) return false
      if (this.merchantPath != other.merchantPath) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = storyPath.hashCode()
      result = 31 * result + productPath.hashCode()
      result = 31 * result + merchantPath.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionGlobalDiscover(storyPath=${storyPath}, productPath=${productPath}, merchantPath=${merchantPath})"
  }

  /**
   * Carries a single `sharedOrderId` and has its own action id, separate from `ActionGlobalMap`.
   */
  class ActionGlobalUnauthedMap(
    public val sharedOrderId: String = "",
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_unauthed_map

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sharedOrderId", this.sharedOrderId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as ActionGlobalUnauthedMap
      if (this.sharedOrderId != other.sharedOrderId) return false
      return true
    }

    public override fun hashCode(): Int {
      // The hash is just the string's hash, so it agrees with `equals`, which compares only this
      // field.
      var result = sharedOrderId.hashCode()
      return result
    }

    public override fun toString(): String = "ActionGlobalUnauthedMap(sharedOrderId=${sharedOrderId})"
  }

  companion object {
    /**
     * Only the order-history action has a factory here; it returns the `NavDirections` supertype
     * and passes its defaults through unchanged.
     */
    public fun actionGlobalOrderHistory(
      orderId: String = "",
      shipmentId: String = "",
      recipientCustomerId: String = "",
    ): NavDirections = ActionGlobalOrderHistory(orderId, shipmentId, recipientCustomerId)
  }

}
