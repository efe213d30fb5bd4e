/*
 * Describes navigation to the R.id.action_to_privacyNavGraph destination with an optional email
 * and a choice of whether to open variable onboarding. The companion factory and the constructor
 * share the same defaults, a null email and DONT_OPEN, so actionToPrivacyNavGraph() can be called
 * with no arguments. The option value goes into the Bundle as Parcelable or as Serializable,
 * depending on which interface its type implements. That check runs each time arguments is read.
 */
package com.soltezo.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

public class DataPrivacyDirections private constructor() {
  public class ActionToPrivacyNavGraph(
    public val email: String? = null,
    public val openVariableOnboarding: OpenVariableOnboardingOption =
        OpenVariableOnboardingOption.DONT_OPEN,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_to_privacyNavGraph

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        // Parcelable wins when both interfaces apply. If the type implements neither, the
        // "openVariableOnboarding" key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putParcelable("openVariableOnboarding", this.openVariableOnboarding as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putSerializable("openVariableOnboarding", this.openVariableOnboarding as
              Serializable)
        }
        return result
      }

    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToPrivacyNavGraph

      if (email != other.email) return false
      if (openVariableOnboarding != other.openVariableOnboarding) return false

      return true
    }

    override public fun hashCode(): Int {
      // A null email starts the hash at 0, so with no email the result equals the option's own
      // hashCode.
      var result = email?.hashCode() ?: 0
      result = 31 * result + openVariableOnboarding.hashCode()
      return result
    }

    override public fun toString(): String =
        "ActionToPrivacyNavGraph(email=$email, openVariableOnboarding=$openVariableOnboarding)"
  }

  public companion object {
    public fun actionToPrivacyNavGraph(email: String? = null, openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN): NavDirections =
        ActionToPrivacyNavGraph(email, openVariableOnboarding)
  }
}
