/*
 * Describes the two navigation actions that leave the profile screen. Each puts one boolean flag,
 * under its own key, in a new argument Bundle. Callers build the actions through the companion
 * factory functions, which return the general NavDirections type. Navigation then reads actionId
 * and arguments from that value.
 */
package com.soltezo.app.ui.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class ProfileFragmentDirections private constructor() {
  data class ActionProfileFragmentToConnectedEmailsFragment(
    val isFromDeepLink: Boolean = true
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_profileFragment_to_connectedEmailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromDeepLink", this.isFromDeepLink)
        return result
      }
  }

  data class ActionProfileFragmentToOrderSharingFragment(
    val hasPendingShares: Boolean = false
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_profileFragment_to_orderSharingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("hasPendingShares", this.hasPendingShares)
        return result
      }
  }

  companion object {
    /**
     * Uses the same default of true as the data class, so a call with no argument sends
     * isFromDeepLink as true.
     */
    fun actionProfileFragmentToConnectedEmailsFragment(isFromDeepLink: Boolean = true): NavDirections =
        ActionProfileFragmentToConnectedEmailsFragment(isFromDeepLink)

    /**
     * Returns NavDirections, so callers don't depend on the concrete data class.
     */
    fun actionProfileFragmentToOrderSharingFragment(hasPendingShares: Boolean = false): NavDirections =
        ActionProfileFragmentToOrderSharingFragment(hasPendingShares)
  }
}
