/*
 * Describes the action from UnauthedMapFragment to signupNavigation. It writes sharedOrderId,
 * which defaults to empty, into a new Bundle on every read of arguments.
 */
package com.soltezo.app.ui.map

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

@Suppress("UNUSED")
class UnauthedMapFragmentDirections private constructor() {
  data class ActionUnauthedMapFragmentToSignupNavigation(
    val sharedOrderId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_unauthedMapFragment_to_signupNavigation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sharedOrderId", this.sharedOrderId)
        return result
      }
  }

  companion object
}
