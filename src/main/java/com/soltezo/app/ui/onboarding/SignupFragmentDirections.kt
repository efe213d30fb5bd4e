/*
 * Describes the four navigation actions leaving the signup screen, to the signup form, the
 * onboarding route bot, the login dialog and the unauthenticated map. Each is a data class
 * implementing NavDirections, so two instances with equal arguments are equal, and each arguments
 * getter builds a new Bundle on every read. In all four, sharedOrderId defaults to an empty
 * string, so callers may omit it while it is still written into the Bundle.
 */
package com.soltezo.app.ui.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class SignupFragmentDirections private constructor() {
  public data class ActionSignupFragmentToSignupFormFragment(
    public val sharedOrderId: String = "",
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_signupFragment_to_signupFormFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("sharedOrderId", this.sharedOrderId)
      return result
    }
  }

  /**
   * This is the one action here that requires an email, with no default, and it writes both keys
   * into the Bundle.
   */
  public data class ActionSignupFragmentToOnboardingRouteBotFragment(
    public val email: String,
    public val sharedOrderId: String = "",
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_signupFragment_to_onboardingRouteBotFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("email", this.email)
      result.putString("sharedOrderId", this.sharedOrderId)
      return result
    }
  }

  public data class ActionSignupFragmentToLoginDialog(
    public val sharedOrderId: String = "",
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_signupFragment_to_loginDialog

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("sharedOrderId", this.sharedOrderId)
      return result
    }
  }

  public data class ActionSignupFragmentToUnauthedMapFragment(
    public val sharedOrderId: String = "",
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_signupFragment_to_unauthedMapFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("sharedOrderId", this.sharedOrderId)
      return result
    }
  }

  public companion object
}
