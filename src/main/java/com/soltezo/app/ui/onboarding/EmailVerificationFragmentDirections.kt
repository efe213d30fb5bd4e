/*
 * Models the two ways out of email verification as NavDirections value objects. One goes to the
 * route bot onboarding step with an email and a shared order id. The other goes to the unauthed
 * map with only the shared order id. Each exposes a fixed action id, builds a new Bundle on every
 * read of arguments, and defines equality over its constructor fields.
 */
package com.soltezo.app.ui.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soltezo.app.R

class EmailVerificationFragmentDirections private constructor() {
  public class ActionEmailVerificationFragmentToOnboardingRouteBotFragment(
    public val email: String,
    public val sharedOrderId: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_emailVerificationFragment_to_onboardingRouteBotFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("sharedOrderId", this.sharedOrderId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionEmailVerificationFragmentToOnboardingRouteBotFragment) return false
      if (this.email != other.email) return false
      if (this.sharedOrderId != other.sharedOrderId) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      // Combines fields in declaration order: email "a" (hash 97) and id "b" (hash 98) give 31*97
      // + 98 = 3105. Swapping the two values gives 3135.
      result = 31 * result + this.email.hashCode()
      result = 31 * result + this.sharedOrderId.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionEmailVerificationFragmentToOnboardingRouteBotFragment(email=${ this.email }, sharedOrderId=${ this.sharedOrderId })"
    }
  }

  public class ActionEmailVerificationFragmentToUnauthedMapFragment(
    public val sharedOrderId: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_emailVerificationFragment_to_unauthedMapFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sharedOrderId", this.sharedOrderId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionEmailVerificationFragmentToUnauthedMapFragment) return false
      if (this.sharedOrderId != other.sharedOrderId) return false
      return true
    }

    /**
     * With one field, the hash is simply that field's hash, which stays consistent with equals.
     */
    public override fun hashCode(): Int = this.sharedOrderId.hashCode()

    public override fun toString(): String = "ActionEmailVerificationFragmentToUnauthedMapFragment(sharedOrderId=${ this.sharedOrderId })"
  }

  public companion object
}
