/*
 * Describes the one navigation from the merchant screen to claims as a value object. It carries a
 * route order number and a claim source, turns them into an action id and an argument Bundle that
 * a NavController can use, and compares instances by those two fields.
 */
package com.soltezo.app.ui.merchant

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.ui.claims.ClaimsSharedViewModel
import java.io.Serializable

class MerchantFragmentDirections private constructor() {
  public class ActionMerchantFragmentToNavClaims(
    public val routeOrderNumber: String,
    public val source: ClaimsSharedViewModel.ClaimSource
  ) : NavDirections {
    public override val actionId: Int = R.id.action_merchantFragment_to_nav_claims

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("routeOrderNumber", this.routeOrderNumber)
        // The check runs on the declared type, not on the instance, and Parcelable wins when both
        // apply. A Kotlin enum extends java.lang.Enum, which is Serializable, so an enum takes the
        // second branch.
        if (Parcelable::class.java.isAssignableFrom(ClaimsSharedViewModel.ClaimSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClaimsSharedViewModel.ClaimSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          // Thrown on every read of arguments when the type is neither, so no Bundle is ever built
          // for this action.
          throw UnsupportedOperationException(ClaimsSharedViewModel.ClaimSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMerchantFragmentToNavClaims) return false
      if (this.routeOrderNumber != other.routeOrderNumber) return false
      if (this.source != other.source) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + this.routeOrderNumber.hashCode()
      result = 31 * result + this.source.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionMerchantFragmentToNavClaims(routeOrderNumber=${ this.routeOrderNumber }, source=${ this.source })"
    }
  }

  public companion object
}
