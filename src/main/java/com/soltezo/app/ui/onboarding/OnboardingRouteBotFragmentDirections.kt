/*
 * Defines the two navigation actions leaving the route bot onboarding step, one to the delighter
 * screen and one to email forwarding. Each is a NavDirections holding plain strings, with a fixed
 * action id and an arguments getter that copies every property into a fresh Bundle. Equality and
 * hashing cover exactly the constructor properties, so equal ids mean equal actions.
 */
package com.soltezo.app.ui.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class OnboardingRouteBotFragmentDirections private constructor() {
  public class ActionOnboardingRouteBotFragmentToRouteBotDelighterFragment(
    public val orderId: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_onboardingRouteBotFragment_to_routeBotDelighterFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // orderId is written even when left at its default, so the destination always receives
        // this key.
        result.putString("orderId", this.orderId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOnboardingRouteBotFragmentToRouteBotDelighterFragment) return false
      if (this.orderId != other.orderId) return false
      return true
    }

    public override fun hashCode(): Int = this.orderId.hashCode()

    public override fun toString(): String = "ActionOnboardingRouteBotFragmentToRouteBotDelighterFragment(orderId=${ this.orderId })"
  }

  public class ActionOnboardingRouteBotFragmentToEmailForwardingFragment(
    public val email: String,
    public val orderId: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_onboardingRouteBotFragment_to_emailForwardingFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key strings are fixed literals, separate from the property names, so renaming a
        // property leaves the Bundle keys unchanged.
        result.putString("email", this.email)
        result.putString("orderId", this.orderId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOnboardingRouteBotFragmentToEmailForwardingFragment) return false
      if (this.email != other.email) return false
      if (this.orderId != other.orderId) return false
      return true
    }

    /**
     * Seeding result with 0 makes the first step just the email's hash. The order id's hash is
     * then added after multiplying by 31.
     */
    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + this.email.hashCode()
      result = 31 * result + this.orderId.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionOnboardingRouteBotFragmentToEmailForwardingFragment(email=${ this.email }, orderId=${ this.orderId })"
    }
  }

  public companion object
}
