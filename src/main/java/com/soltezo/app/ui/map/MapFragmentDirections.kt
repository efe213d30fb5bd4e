/*
 * Describes the navigation from the map to the claims screen. It carries a route order number and
 * a claim source in the Bundle that the navigation library reads.
 */
package com.soltezo.app.ui.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.ui.claims.ClaimsSharedViewModel.ClaimSource
import java.io.Serializable

@Suppress("UNUSED")
class MapFragmentDirections private constructor() {
  data class ActionMapFragmentToNavClaims(
    val routeOrderNumber: String,
    val source: ClaimSource
  ) : NavDirections {
    override val actionId: Int = R.id.action_mapFragment_to_nav_claims

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("routeOrderNumber", this.routeOrderNumber)
        // The type of ClaimSource is checked each time arguments is read. A Parcelable type is
        // stored with putParcelable; otherwise a Serializable type, which includes enums, is
        // stored with putSerializable. Any other type throws.
        if (Parcelable::class.java.isAssignableFrom(ClaimSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClaimSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(ClaimSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  companion object
}
