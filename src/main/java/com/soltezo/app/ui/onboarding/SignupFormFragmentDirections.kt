/*
 * Describes the two navigation actions leaving the signup form as NavDirections values, each
 * pairing an action id with an argument Bundle for a NavController to read. Both carry
 * sharedOrderId, which defaults to an empty string so it passes along the onboarding flow.
 */
package com.soltezo.app.ui.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class SignupFormFragmentDirections private constructor() {
  /**
   * Only this action needs an email, which has no default; the verification screen receives it
   * under the key "email".
   */
  public data class ActionSignupFormFragmentToEmailVerificationFragment(
    public val email: String,
    public val sharedOrderId: String = "",
  ) : NavDirections {
    public override val actionId: Int get() =
        R.id.action_signupFormFragment_to_emailVerificationFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("email", this.email)
      result.putString("sharedOrderId", this.sharedOrderId)
      return result
    }
  }

  public data class ActionSignupFormFragmentToUnauthedMapFragment(
    public val sharedOrderId: String = "",
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_signupFormFragment_to_unauthedMapFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("sharedOrderId", this.sharedOrderId)
      return result
    }
  }

  public companion object
}
