/*
 * Turns the navigation choices made on the email connection screen into NavDirections objects.
 * Each nested data class pairs one fixed action ID with the values that destination needs. Its
 * `arguments` getter writes those values into a new Bundle under fixed string keys. Callers get an
 * instance from a companion factory and hand it to navigation, which reads `actionId` and
 * `arguments`. No state is kept between calls.
 */
package com.soltezo.app.ui.emailConnection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

/**
 * The constructor is private, so the outer class is never instantiated and only groups the nested
 * direction types and the companion factories.
 */
class EmailConnectionFragmentDirections private constructor() {
  /**
   * Carries four values to the provider walkthrough destination. Because it is a data class, two
   * instances with equal fields compare equal and share a hash code, which helps when comparing or
   * logging navigation requests.
   */
  data class ActionEmailConnectionFragmentToProviderWalkthroughFragment(
    public val connectionSource: ConnectionSource,
    public val providerConnectionInfo: ProviderConnectionInfo,
    public val successSource: String,
    public val openVariableOnboarding: OpenVariableOnboardingOption
  ) : NavDirections {
    /**
     * A resource ID for the action in the navigation graph. It is fixed for every instance of this
     * class, whatever values it carries.
     */
    public override val actionId: Int =
        R.id.action_emailConnectionFragment_to_providerWalkthroughFragment

    /**
     * The getter builds a fresh Bundle on every read, so changing one returned Bundle never
     * affects later reads or the fields of this object.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime value, so every call takes the
        // same branch. An enum type fails the Parcelable test unless it implements it, then passes
        // the Serializable test, because every Kotlin enum is Serializable on the JVM. Parcelable
        // is tested first, so a type implementing both is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putParcelable("connectionSource", this.connectionSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putSerializable("connectionSource", this.connectionSource as Serializable)
        } else {
          // The exception is thrown when the arguments are read, not when the object is built.
          // Constructing the directions succeeds, and the failure shows up only when navigation
          // asks for the Bundle.
          throw UnsupportedOperationException(ConnectionSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
          result.putParcelable("providerConnectionInfo", this.providerConnectionInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
          result.putSerializable("providerConnectionInfo",
              this.providerConnectionInfo as Serializable)
        } else {
          throw UnsupportedOperationException(ProviderConnectionInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Strings go in directly under their key. An empty string is stored as it is and is not
        // treated as missing.
        result.putString("successSource", this.successSource)
        // Uses the same Parcelable-then-Serializable order as the fields above, so a reader of
        // this key must expect whichever form the type's declaration selects.
        if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putParcelable("openVariableOnboarding", this.openVariableOnboarding as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putSerializable("openVariableOnboarding", this.openVariableOnboarding as Serializable)
        }
        // The Bundle holds exactly four keys here: connectionSource, providerConnectionInfo,
        // successSource and openVariableOnboarding.
        return result
      }
  }

  /**
   * Same fields, key names and Bundle layout as the walkthrough direction. Only the action ID
   * differs. Data-class equality also checks the class, so an instance of this type never equals a
   * walkthrough instance with the same values.
   */
  data class ActionEmailConnectionFragmentToLetsConnectFragment(
    public val connectionSource: ConnectionSource,
    public val providerConnectionInfo: ProviderConnectionInfo,
    public val successSource: String,
    public val openVariableOnboarding: OpenVariableOnboardingOption
  ) : NavDirections {
    /**
     * Picks the lets-connect action from the graph. This is the only value that separates this
     * class from its two siblings with the same fields.
     */
    public override val actionId: Int = R.id.action_emailConnectionFragment_to_letsConnectFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putParcelable("connectionSource", this.connectionSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putSerializable("connectionSource", this.connectionSource as Serializable)
        } else {
          throw UnsupportedOperationException(ConnectionSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
          result.putParcelable("providerConnectionInfo", this.providerConnectionInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
          result.putSerializable("providerConnectionInfo",
              this.providerConnectionInfo as Serializable)
        } else {
          throw UnsupportedOperationException(ProviderConnectionInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("successSource", this.successSource)
        if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putParcelable("openVariableOnboarding", this.openVariableOnboarding as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putSerializable("openVariableOnboarding", this.openVariableOnboarding as Serializable)
        }
        return result
      }
  }

  /**
   * A third direction with the same four values and keys, sent to the provider landing destination
   * through its own action ID.
   */
  data class ActionEmailConnectionFragmentToProviderLandingFragment(
    public val connectionSource: ConnectionSource,
    public val providerConnectionInfo: ProviderConnectionInfo,
    public val successSource: String,
    public val openVariableOnboarding: OpenVariableOnboardingOption
  ) : NavDirections {
    /**
     * The ID of the action from the email connection screen to provider landing.
     */
    public override val actionId: Int = R.id.action_emailConnectionFragment_to_providerLandingFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putParcelable("connectionSource", this.connectionSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putSerializable("connectionSource", this.connectionSource as Serializable)
        } else {
          throw UnsupportedOperationException(ConnectionSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
          result.putParcelable("providerConnectionInfo", this.providerConnectionInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
          result.putSerializable("providerConnectionInfo",
              this.providerConnectionInfo as Serializable)
        } else {
          throw UnsupportedOperationException(ProviderConnectionInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("successSource", this.successSource)
        if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putParcelable("openVariableOnboarding", this.openVariableOnboarding as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putSerializable("openVariableOnboarding", this.openVariableOnboarding as Serializable)
        }
        return result
      }
  }

  /**
   * Unlike the provider directions, this one carries no ProviderConnectionInfo. Instead it carries
   * an email string, so its Bundle has no providerConnectionInfo key and adds an email key.
   */
  data class ActionEmailConnectionFragmentToAddEmailFragment(
    public val connectionSource: ConnectionSource,
    public val successSource: String,
    public val openVariableOnboarding: OpenVariableOnboardingOption,
    public val email: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_emailConnectionFragment_to_addEmailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putParcelable("connectionSource", this.connectionSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putSerializable("connectionSource", this.connectionSource as Serializable)
        } else {
          throw UnsupportedOperationException(ConnectionSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // successSource is written before the onboarding option here. Key order in a Bundle does
        // not matter when reading, since lookups go by key.
        result.putString("successSource", this.successSource)
        if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putParcelable("openVariableOnboarding", this.openVariableOnboarding as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putSerializable("openVariableOnboarding", this.openVariableOnboarding as Serializable)
        }
        // The address is stored under the key "email". The bottom sheet direction below uses
        // "emailAddress" instead, so readers of each destination must use that destination's own
        // key.
        result.putString("email", this.email)
        return result
      }
  }

  /**
   * Same fields and keys as the add-email direction, sent to the connect-email destination through
   * a different action ID.
   */
  data class ActionEmailConnectionFragmentToConnectEmailFragment(
    public val connectionSource: ConnectionSource,
    public val successSource: String,
    public val openVariableOnboarding: OpenVariableOnboardingOption,
    public val email: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_emailConnectionFragment_to_connectEmailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putParcelable("connectionSource", this.connectionSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putSerializable("connectionSource", this.connectionSource as Serializable)
        } else {
          throw UnsupportedOperationException(ConnectionSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("successSource", this.successSource)
        if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putParcelable("openVariableOnboarding", this.openVariableOnboarding as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putSerializable("openVariableOnboarding", this.openVariableOnboarding as Serializable)
        }
        result.putString("email", this.email)
        // The result holds four keys: connectionSource, successSource, openVariableOnboarding and
        // email.
        return result
      }
  }

  /**
   * Carries six values to the verify-email destination. Four of them are plain strings: email,
   * deeplinkVerificationCode, deeplinkEmailId and successSource.
   */
  data class ActionEmailConnectionFragmentToVerifyEmailFragment(
    public val connectionSource: ConnectionSource,
    public val email: String,
    public val deeplinkVerificationCode: String,
    public val deeplinkEmailId: String,
    public val successSource: String,
    public val openVariableOnboarding: OpenVariableOnboardingOption
  ) : NavDirections {
    public override val actionId: Int = R.id.action_emailConnectionFragment_to_verifyEmailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putParcelable("connectionSource", this.connectionSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putSerializable("connectionSource", this.connectionSource as Serializable)
        } else {
          throw UnsupportedOperationException(ConnectionSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The three strings that come from the email and its deep link are stored one after
        // another under their own keys. None is checked for emptiness, so callers without deep
        // link data pass whatever string they choose, and it arrives unchanged.
        result.putString("email", this.email)
        result.putString("deeplinkVerificationCode", this.deeplinkVerificationCode)
        result.putString("deeplinkEmailId", this.deeplinkEmailId)
        result.putString("successSource", this.successSource)
        if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putParcelable("openVariableOnboarding", this.openVariableOnboarding as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putSerializable("openVariableOnboarding", this.openVariableOnboarding as Serializable)
        }
        return result
      }
  }

  /**
   * The smallest direction. It carries only the connection source, an address and a flag, with no
   * successSource or onboarding option.
   */
  data class ActionEmailConnectionFragmentToWorkingOnMoreBottomSheetDialog(
    public val connectionSource: ConnectionSource,
    public val emailAddress: String,
    public val temporarilyNotSupported: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_emailConnectionFragment_to_workingOnMoreBottomSheetDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putParcelable("connectionSource", this.connectionSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putSerializable("connectionSource", this.connectionSource as Serializable)
        } else {
          throw UnsupportedOperationException(ConnectionSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key here is "emailAddress", matching the property name, not the "email" key used by
        // the add, connect and verify directions.
        result.putString("emailAddress", this.emailAddress)
        // Stored as a primitive boolean, so the flag is always present in the Bundle, even when it
        // is false.
        result.putBoolean("temporarilyNotSupported", this.temporarilyNotSupported)
        return result
      }
  }

  /**
   * Every factory returns the NavDirections interface rather than its concrete class, so callers
   * can navigate with it but cannot read the typed fields without a cast.
   */
  public companion object {
    /**
     * Passes its arguments to the constructor in the same order, so positional calls line up with
     * the data class fields.
     */
    public fun actionEmailConnectionFragmentToProviderWalkthroughFragment(
      connectionSource: ConnectionSource,
      providerConnectionInfo: ProviderConnectionInfo,
      successSource: String,
      openVariableOnboarding: OpenVariableOnboardingOption
    ): NavDirections =
        ActionEmailConnectionFragmentToProviderWalkthroughFragment(connectionSource,
        providerConnectionInfo, successSource, openVariableOnboarding)

    public fun actionEmailConnectionFragmentToLetsConnectFragment(
      connectionSource: ConnectionSource,
      providerConnectionInfo: ProviderConnectionInfo,
      successSource: String,
      openVariableOnboarding: OpenVariableOnboardingOption
    ): NavDirections = ActionEmailConnectionFragmentToLetsConnectFragment(connectionSource,
        providerConnectionInfo, successSource, openVariableOnboarding)

    public fun actionEmailConnectionFragmentToProviderLandingFragment(
      connectionSource: ConnectionSource,
      providerConnectionInfo: ProviderConnectionInfo,
      successSource: String,
      openVariableOnboarding: OpenVariableOnboardingOption
    ): NavDirections = ActionEmailConnectionFragmentToProviderLandingFragment(connectionSource,
        providerConnectionInfo, successSource, openVariableOnboarding)

    /**
     * The factory's parameter order is connectionSource, openVariableOnboarding, successSource,
     * email, but the constructor takes successSource before openVariableOnboarding. The factory
     * reorders them. The two types differ, so a swapped positional call fails to compile rather
     * than passing values silently.
     */
    public fun actionEmailConnectionFragmentToAddEmailFragment(
      connectionSource: ConnectionSource,
      openVariableOnboarding: OpenVariableOnboardingOption,
      successSource: String,
      email: String
    ): NavDirections = ActionEmailConnectionFragmentToAddEmailFragment(connectionSource,
        successSource, openVariableOnboarding, email)

    /**
     * Reorders its arguments the same way as the add-email factory. openVariableOnboarding comes
     * second here but third in the constructor.
     */
    public fun actionEmailConnectionFragmentToConnectEmailFragment(
      connectionSource: ConnectionSource,
      openVariableOnboarding: OpenVariableOnboardingOption,
      successSource: String,
      email: String
    ): NavDirections = ActionEmailConnectionFragmentToConnectEmailFragment(connectionSource,
        successSource, openVariableOnboarding, email)

    /**
     * Keeps the constructor's order. Three of the four string parameters sit next to each other,
     * so named arguments help avoid swapping email, code and ID, which the compiler would not
     * catch.
     */
    public fun actionEmailConnectionFragmentToVerifyEmailFragment(
      connectionSource: ConnectionSource,
      email: String,
      deeplinkVerificationCode: String,
      deeplinkEmailId: String,
      successSource: String,
      openVariableOnboarding: OpenVariableOnboardingOption
    ): NavDirections = ActionEmailConnectionFragmentToVerifyEmailFragment(connectionSource, email,
        deeplinkVerificationCode, deeplinkEmailId, successSource, openVariableOnboarding)

    public
        /**
         * Builds the bottom sheet direction from the three values, in constructor order.
         */
        fun actionEmailConnectionFragmentToWorkingOnMoreBottomSheetDialog(connectionSource: ConnectionSource,
        emailAddress: String, temporarilyNotSupported: Boolean): NavDirections =
        ActionEmailConnectionFragmentToWorkingOnMoreBottomSheetDialog(connectionSource, emailAddress,
        temporarilyNotSupported)
  }
}
