/*
 * Describes the navigation actions out of the order history screen: each nested data class pairs a
 * fixed action id with a Bundle of its arguments, rebuilt on every read of arguments. The outer
 * class has a private constructor and serves only to group these actions.
 */
package com.soltezo.app.ui.orderHistory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.ui.claims.ClaimsSharedViewModel.ClaimSource
import java.io.Serializable

class OrderHistoryFragmentDirections private constructor() {
  public data class ActionOrderHistoryFragmentToAddRouteBotDialog(
    public val isReconnectEmailFlow: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_orderHistoryFragment_to_addRouteBotDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The flag is written even at its default false, so the Bundle always holds this key.
        result.putBoolean("isReconnectEmailFlow", this.isReconnectEmailFlow)
        return result
      }
  }

  public data class ActionOrderHistoryFragmentToNavClaims(
    public val routeOrderNumber: String,
    public val source: ClaimSource
  ) : NavDirections {
    public override val actionId: Int = R.id.action_orderHistoryFragment_to_nav_claims

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("routeOrderNumber", this.routeOrderNumber)
        // The test is on the ClaimSource class, not on the value; a Java enum is Serializable, so
        // it takes the next branch.
        if (Parcelable::class.java.isAssignableFrom(ClaimSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClaimSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          // Reading arguments then throws instead of leaving source out of the Bundle.
          throw UnsupportedOperationException("${ClaimSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object
}
