/*
 * Describes the four navigation moves out of the provider landing screen as value objects that a
 * navigation controller can consume. Each nested class pairs a fixed action id from the app's
 * resources with the values it carries, and turns those values into a Bundle on request through
 * its arguments getter. The factory functions at the bottom are the entry points: callers pass the
 * values, get back a plain NavDirections, and hand it to navigation, which reads actionId and
 * arguments. equals, hashCode and toString are written over the same fields, so two directions
 * with equal values compare and hash alike.
 */
package com.soltezo.app.ui.emailConnection.providerLanding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption
import java.io.Serializable

/**
 * Holds no state; it only groups the direction classes and their factories, so every factory call
 * builds a fresh, independent direction object.
 */
object ProviderLandingFragmentDirections {
  /**
   * Direction toward the lets-connect screen, carrying the connection source, provider details, a
   * success-source label and the onboarding option; all four are required here, and the defaults
   * exist only in the factory below.
   */
  public class ActionProviderLandingFragmentToLetsConnectFragment(
    public val connectionSource: ConnectionSource,
    public val providerConnectionInfo: ProviderConnectionInfo,
    public val successSource: String,
    public val openVariableOnboarding: OpenVariableOnboardingOption
  ) : NavDirections {
    /**
     * Taken from the navigation graph resources; when navigate is called it must name an action
     * reachable from the current destination.
     */
    public override val actionId: Int = R.id.action_providerLandingFragment_to_letsConnectFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not on the runtime object, so every instance takes
        // the same branch and the cast that follows relies on it. Enums take the Serializable
        // branch because every Java enum implements Serializable, which is what the enum clause in
        // the error message refers to.
        if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putParcelable("connectionSource", this.connectionSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          result.putSerializable("connectionSource", this.connectionSource as Serializable)
        } else {
          // Reached only when the type is neither Parcelable nor Serializable; the exception is
          // thrown when arguments is read, not when the direction is built.
          throw UnsupportedOperationException(ConnectionSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same dispatch as above, applied to the provider details, with the same exception when
        // neither interface is implemented.
        if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
          result.putParcelable("providerConnectionInfo",
              this.providerConnectionInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
          result.putSerializable("providerConnectionInfo",
              this.providerConnectionInfo as Serializable)
        } else {
          throw UnsupportedOperationException(ProviderConnectionInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a plain string; the factory default is the empty string, which is put into the
        // bundle as is rather than being left out.
        result.putString("successSource", this.successSource)
        // This chain has no final else, so if the option type implemented neither interface the
        // key would be absent from the bundle instead of an exception being thrown.
        if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putParcelable("openVariableOnboarding",
              this.openVariableOnboarding as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          result.putSerializable("openVariableOnboarding",
              this.openVariableOnboarding as Serializable)
        }
        return result
      }

    /**
     * Folds the fields in a fixed order with the multiplier 31, letting Int overflow wrap; with
     * field hashes 1, 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 31810. It uses exactly the
     * fields equals compares, which keeps equal directions hashing alike.
     */
    public override fun hashCode(): Int {
      var result = connectionSource.hashCode()
      result = 31 * result + providerConnectionInfo.hashCode()
      result = 31 * result + successSource.hashCode()
      result = 31 * result + openVariableOnboarding.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionProviderLandingFragmentToLetsConnectFragment(connectionSource=${this.connectionSource}, providerConnectionInfo=${this.providerConnectionInfo}, successSource=${this.successSource}, openVariableOnboarding=${this.openVariableOnboarding})"

    /**
     * Identity shortcut first, then the type check, which also rejects null; since the class is
     * final, the check admits only this exact type. Each field is then compared with ==, which
     * calls that field's equals.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionProviderLandingFragmentToLetsConnectFragment) return false
      if (this.connectionSource != other.connectionSource) return false
      if (this.providerConnectionInfo != other.providerConnectionInfo) return false
      if (this.successSource != other.successSource) return false
      if (this.openVariableOnboarding != other.openVariableOnboarding) return false
      return true
    }
  }

  /**
   * Direction toward the provider picker; unlike the other two screen moves it carries an email
   * string instead of provider details, and its constructor puts the onboarding option second,
   * matching the factory's parameter order.
   */
  public class ActionProviderLandingFragmentToProviderPickerFragment(
    public val connectionSource: ConnectionSource,
    public val openVariableOnboarding: OpenVariableOnboardingOption,
    public val email: String,
    public val successSource: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_providerLandingFragment_to_providerPickerFragment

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
        // Email and success source are written unconditionally; both default to the empty string
        // in the factory, so the picker always receives these keys.
        result.putString("email", this.email)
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

    /**
     * The hash order here is connection source, email, success source, option, which differs from
     * the constructor order; only agreement with the fields equals compares matters, not matching
     * the parameter list.
     */
    public override fun hashCode(): Int {
      var result = connectionSource.hashCode()
      result = 31 * result + email.hashCode()
      result = 31 * result + successSource.hashCode()
      result = 31 * result + openVariableOnboarding.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionProviderLandingFragmentToProviderPickerFragment(connectionSource=${this.connectionSource}, email=${this.email}, successSource=${this.successSource}, openVariableOnboarding=${this.openVariableOnboarding})"

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionProviderLandingFragmentToProviderPickerFragment) return false
      if (this.connectionSource != other.connectionSource) return false
      if (this.email != other.email) return false
      if (this.successSource != other.successSource) return false
      if (this.openVariableOnboarding != other.openVariableOnboarding) return false
      return true
    }
  }

  /**
   * Carries the same four fields as the lets-connect direction and builds an identical bundle;
   * only actionId tells the two apart, and equals rejects a mix of the two because of its type
   * check.
   */
  public class ActionProviderLandingFragmentToProviderWalkthroughFragment(
    public val connectionSource: ConnectionSource,
    public val providerConnectionInfo: ProviderConnectionInfo,
    public val successSource: String,
    public val openVariableOnboarding: OpenVariableOnboardingOption
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_providerLandingFragment_to_providerWalkthroughFragment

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
          result.putParcelable("providerConnectionInfo",
              this.providerConnectionInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
          result.putSerializable("providerConnectionInfo",
              this.providerConnectionInfo as Serializable)
        } else {
          throw UnsupportedOperationException(ProviderConnectionInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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
      result = 31 * result + providerConnectionInfo.hashCode()
      result = 31 * result + successSource.hashCode()
      result = 31 * result + openVariableOnboarding.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionProviderLandingFragmentToProviderWalkthroughFragment(connectionSource=${this.connectionSource}, providerConnectionInfo=${this.providerConnectionInfo}, successSource=${this.successSource}, openVariableOnboarding=${this.openVariableOnboarding})"

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionProviderLandingFragmentToProviderWalkthroughFragment) return false
      if (this.connectionSource != other.connectionSource) return false
      if (this.providerConnectionInfo != other.providerConnectionInfo) return false
      if (this.successSource != other.successSource) return false
      if (this.openVariableOnboarding != other.openVariableOnboarding) return false
      return true
    }
  }

  /**
   * Direction to a bottom sheet dialog; it takes only the connection source and an address, stored
   * under the key emailAddress rather than email.
   */
  public class ActionProviderLandingFragmentToWorkingOnMoreBottomSheetDialog(
    public val connectionSource: ConnectionSource,
    public val emailAddress: String
  ) : NavDirections {
    /**
     * Not a constructor parameter, so it is true for every instance and is always written to the
     * bundle and included in equals and hashCode; because it never varies it cannot make two
     * instances unequal.
     */
    public val temporarilyNotSupported: Boolean = true

    public override val actionId: Int =
        R.id.action_providerLandingFragment_to_workingOnMoreBottomSheetDialog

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
        result.putString("emailAddress", this.emailAddress)
        result.putBoolean("temporarilyNotSupported", this.temporarilyNotSupported)
        return result
      }

    public override fun hashCode(): Int {
      var result = connectionSource.hashCode()
      result = 31 * result + emailAddress.hashCode()
      // Boolean.hashCode gives 1231 for true, so this step always adds the same constant after the
      // multiplication by 31.
      result = 31 * result + temporarilyNotSupported.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionProviderLandingFragmentToWorkingOnMoreBottomSheetDialog(connectionSource=${this.connectionSource}, emailAddress=${this.emailAddress}, temporarilyNotSupported=${this.temporarilyNotSupported})"

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionProviderLandingFragmentToWorkingOnMoreBottomSheetDialog) return false
      if (this.connectionSource != other.connectionSource) return false
      if (this.emailAddress != other.emailAddress) return false
      if (this.temporarilyNotSupported != other.temporarilyNotSupported) return false
      return true
    }
  }

  /**
   * Factory for callers; returning NavDirections hides the concrete class. JvmStatic exposes it as
   * a static method to Java, but the defaults apply only from Kotlin, where the success source
   * becomes empty and the option becomes DONT_OPEN.
   */
  @JvmStatic
  fun actionProviderLandingFragmentToLetsConnectFragment(connectionSource: ConnectionSource, providerConnectionInfo: ProviderConnectionInfo, successSource: String = "", openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN): NavDirections =
    ActionProviderLandingFragmentToLetsConnectFragment(connectionSource, providerConnectionInfo, successSource, openVariableOnboarding)

  /**
   * Only the connection source is required; email and success source default to empty and the
   * option to DONT_OPEN, and a caller who sets email while skipping the option must use named
   * arguments.
   */
  @JvmStatic
  fun actionProviderLandingFragmentToProviderPickerFragment(connectionSource: ConnectionSource, openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN, email: String = "", successSource: String = ""): NavDirections =
    ActionProviderLandingFragmentToProviderPickerFragment(connectionSource, openVariableOnboarding, email, successSource)

  /**
   * Takes the same parameters and defaults as the lets-connect factory; which of the two screens
   * is reached depends only on which factory the caller picks.
   */
  @JvmStatic
  fun actionProviderLandingFragmentToProviderWalkthroughFragment(connectionSource: ConnectionSource, providerConnectionInfo: ProviderConnectionInfo, successSource: String = "", openVariableOnboarding: OpenVariableOnboardingOption = OpenVariableOnboardingOption.DONT_OPEN): NavDirections =
    ActionProviderLandingFragmentToProviderWalkthroughFragment(connectionSource, providerConnectionInfo, successSource, openVariableOnboarding)

  /**
   * Has no defaults: both values must be given, and the fixed flag is set inside the class rather
   * than passed in.
   */
  @JvmStatic
  fun actionProviderLandingFragmentToWorkingOnMoreBottomSheetDialog(connectionSource: ConnectionSource, emailAddress: String): NavDirections =
    ActionProviderLandingFragmentToWorkingOnMoreBottomSheetDialog(connectionSource, emailAddress)
}
