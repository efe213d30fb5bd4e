/*
 * Builds the navigation action from phone verification to the claims destination, which carries a
 * route order number and a claim source. A Bundle holds objects only as Parcelable or
 * Serializable, so the arguments getter checks the source's class at runtime to pick the right put
 * call. It throws if the class is neither. That check runs each time arguments is read, not when
 * the action is created.
 */
package com.soltezo.app.ui.phoneVerification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.ui.claims.ClaimsSharedViewModel
import java.io.Serializable

class PhoneVerificationFragmentDirections private constructor() {
  data class ActionPhoneVerificationFragmentToNavClaims(
    val routeOrderNumber: String,
    val source: ClaimsSharedViewModel.ClaimSource
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_phoneVerificationFragment_to_nav_claims

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("routeOrderNumber", this.routeOrderNumber)
        // Parcelable is checked first, so a type that implements both is stored as a parcelable. A
        // Kotlin enum is Serializable, so it takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(ClaimsSharedViewModel.ClaimSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClaimsSharedViewModel.ClaimSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          // This is reached only when arguments is read, so building the action itself never
          // throws.
          throw UnsupportedOperationException(ClaimsSharedViewModel.ClaimSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object
}
