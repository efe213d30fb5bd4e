/*
 * Builds the navigation action to the armor piercer graph, passing the email through as a Bundle
 * argument.
 */
package com.soltezo.app.ui.addTrackInfo.v2.amazonflow.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class AddTrackInfoAmazonEmailFragmentDirections private constructor() {
  data class ToArmorPiercerNavGraph(
    val email: String? = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.to_armorPiercerNavGraph

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null email is stored as a null value under the "email" key.
        result.putString("email", this.email)
        return result
      }
  }
}
