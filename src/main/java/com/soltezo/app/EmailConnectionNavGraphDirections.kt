/*
 * Builds the NavDirections that open the email connection graph with six arguments: the connection
 * source, an email, two deep-link values, a success source and an onboarding option. The companion
 * factory is the only way in, and it returns the private data class as plain NavDirections. The
 * arguments getter decides, per argument type, whether each of the two non-string values is stored
 * as Parcelable or as Serializable, while the four strings go in unchanged. Equality and hashing
 * cover all six fields.
 */
package com.soltezo.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

public class EmailConnectionNavGraphDirections private constructor() {
  /**
   * This is declared as a data class, but equals, hashCode and toString are written out
   * explicitly, and those explicit bodies are the ones used.
   */
  private data class ActionToEmailConnectionNavGraph(
    public val connectionSource: ConnectionSource,
    public val email: String,
    public val deeplinkVerificationCode: String,
    public val deeplinkEmailId: String,
    public val successSource: String,
    public val openVariableOnboarding: OpenVariableOnboardingOption,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_emailConnectionNavGraph

    public override val arguments: Bundle
      /**
       * The casts below are unchecked at compile time; the isAssignableFrom test before each one
       * decides which cast runs.
       */
      @Suppress("UNCHECKED_CAST")
      get() {
        val result = Bundle()
        // The test is made on the declared class, not on the runtime value, so every call takes
        // the same branch; an enum that does not implement Parcelable lands in the Serializable
        // branch because every Kotlin enum is Serializable on the JVM.
        if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putParcelable("connectionSource", this.connectionSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putSerializable("connectionSource", this.connectionSource as Serializable)
        } else {
          // Reached only when ConnectionSource is neither Parcelable nor Serializable, so reading
          // arguments throws instead of building a Bundle without that key.
          throw UnsupportedOperationException(ConnectionSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("email", this.email)
        result.putString("deeplinkVerificationCode", this.deeplinkVerificationCode)
        result.putString("deeplinkEmailId", this.deeplinkEmailId)
        result.putString("successSource", this.successSource)
        if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putParcelable("openVariableOnboarding",
              this.openVariableOnboarding as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putSerializable("openVariableOnboarding",
              this.openVariableOnboarding as Serializable)
        }
        return result
      }

    public override fun hashCode(): Int {
      var result = connectionSource.hashCode()
      result = 31 * result + email.hashCode()
      result = 31 * result + deeplinkVerificationCode.hashCode()
      result = 31 * result + deeplinkEmailId.hashCode()
      result = 31 * result + successSource.hashCode()
      result = 31 * result + openVariableOnboarding.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionToEmailConnectionNavGraph(connectionSource=${ connectionSource }, email=${ email }, deeplinkVerificationCode=${ deeplinkVerificationCode }, deeplinkEmailId=${ deeplinkEmailId }, successSource=${ successSource }, openVariableOnboarding=${ openVariableOnboarding })"
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToEmailConnectionNavGraph) return false
      if (connectionSource != other.connectionSource) return false
      if (email != other.email) return false
      if (deeplinkVerificationCode != other.deeplinkVerificationCode) return false
      if (deeplinkEmailId != other.deeplinkEmailId) return false
      if (successSource != other.successSource) return false
      if (openVariableOnboarding != other.openVariableOnboarding) return false

      return true
    }
  }

  public companion object {
    public fun actionToEmailConnectionNavGraph(
        connectionSource: ConnectionSource,
        email: String,
        deeplinkVerificationCode: String,
        deeplinkEmailId: String,
        successSource: String,
        openVariableOnboarding: OpenVariableOnboardingOption,
    ): NavDirections = ActionToEmailConnectionNavGraph(connectionSource, email,
        deeplinkVerificationCode, deeplinkEmailId, successSource, openVariableOnboarding)
  }
}
