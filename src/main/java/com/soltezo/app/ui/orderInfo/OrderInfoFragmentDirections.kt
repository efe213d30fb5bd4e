/*
 * Describes the single navigation action from the order info screen to claims; arguments builds a
 * fresh Bundle with the order number and claim source on each read.
 */
package com.soltezo.app.ui.orderInfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.ui.claims.ClaimsSharedViewModel.ClaimSource
import java.io.Serializable

class OrderInfoFragmentDirections private constructor() {
  public data class ActionOrderInfoFragmentToNavClaims(
    public val routeOrderNumber: String,
    public val source: ClaimSource
  ) : NavDirections {
    public override val actionId: Int = R.id.action_orderInfoFragment_to_nav_claims

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("routeOrderNumber", this.routeOrderNumber)
        // ClaimSource's class decides how source is stored: Parcelable first, then Serializable,
        // which covers enums; a type with neither makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(ClaimSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClaimSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException("${ClaimSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object
}
