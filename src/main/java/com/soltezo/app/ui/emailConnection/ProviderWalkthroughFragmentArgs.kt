/*
 * Holds the four navigation arguments for the walkthrough screen and rebuilds them from either a
 * Bundle or a SavedStateHandle. Both factories apply the same rules key by key. connectionSource
 * and providerConnectionInfo are required. successSource and openVariableOnboarding fall back to
 * defaults when absent. A key that is present with a null value always throws
 * IllegalArgumentException. equals, hashCode and toString all cover the same four fields.
 */
package com.soltezo.app.ui.emailConnection

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.soltezo.app.analytics.events.ConnectionSource
import com.soltezo.app.core.repositories.model.ProviderConnectionInfo
import com.soltezo.app.ui.variableOnboarding.model.OpenVariableOnboardingOption

import java.io.Serializable

/**
 * Every property is non-null and immutable, and the factories enforce this at runtime because
 * bundle and handle lookups return nullable values.
 */
class ProviderWalkthroughFragmentArgs(
  val connectionSource: ConnectionSource,
  val providerConnectionInfo: ProviderConnectionInfo,
  val successSource: String,
  val openVariableOnboarding: OpenVariableOnboardingOption
) : NavArgs {

  /**
   * Checks identity first as a shortcut, then the type, then each field with equals. The first
   * mismatch returns false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProviderWalkthroughFragmentArgs) return false
    if (connectionSource != other.connectionSource) return false
    if (providerConnectionInfo != other.providerConnectionInfo) return false
    if (successSource != other.successSource) return false
    if (openVariableOnboarding != other.openVariableOnboarding) return false
    return true
  }

  /**
   * Combines the field hashes as ((a*31+b)*31+c)*31+d in Int arithmetic, which wraps silently on
   * overflow. Example: hashes 1, 2, 3, 4 give 33, then 1026, then 31810. Args that are equal under
   * equals hash alike because the same four fields are used.
   */
  override fun hashCode(): Int {
    var result = connectionSource.hashCode()
    result = 31 * result + providerConnectionInfo.hashCode()
    result = 31 * result + successSource.hashCode()
    result = 31 * result + openVariableOnboarding.hashCode()
    return result
  }

  override fun toString(): String {
    return "ProviderWalkthroughFragmentArgs(connectionSource=$connectionSource, providerConnectionInfo=$providerConnectionInfo, successSource=$successSource, openVariableOnboarding=$openVariableOnboarding)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProviderWalkthroughFragmentArgs {
      // Sets the class loader before any read so that values of app classes such as
      // providerConnectionInfo can be unmarshalled. Without it, their classes may fail to resolve.
      bundle.setClassLoader(ProviderWalkthroughFragmentArgs::class.java.classLoader)
      val __connectionSource : ConnectionSource?
      if (bundle.containsKey("connectionSource")) {
        // The result depends only on the class, so it is the same on every call. Enum types pass
        // because Java enums are Serializable. If the check fails, UnsupportedOperationException
        // is thrown before the value is read.
        if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) ||
            Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          __connectionSource = bundle.get("connectionSource") as ConnectionSource?
        } else {
          throw UnsupportedOperationException(ConnectionSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present but null value is rejected separately from a missing key, so the message says
        // which case occurred.
        if (__connectionSource == null) {
          throw IllegalArgumentException("Argument \"connectionSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"connectionSource\" is missing and does not have an android:defaultValue")
      }
      val __providerConnectionInfo : ProviderConnectionInfo?
      if (bundle.containsKey("providerConnectionInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
          __providerConnectionInfo = bundle.get("providerConnectionInfo") as ProviderConnectionInfo?
        } else {
          throw UnsupportedOperationException(ProviderConnectionInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__providerConnectionInfo == null) {
          throw IllegalArgumentException("Argument \"providerConnectionInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"providerConnectionInfo\" is missing and does not have an android:defaultValue")
      }
      val __successSource : String
      // Unlike the two keys above, an absent successSource is not an error and falls back to the
      // empty string, but a present null still throws.
      if (bundle.containsKey("successSource")) {
        __successSource = bundle.getString("successSource") ?: throw IllegalArgumentException("Argument \"successSource\" is marked as non-null but was passed a null value.")
      } else {
        __successSource = ""
      }
      val __openVariableOnboarding : OpenVariableOnboardingOption?
      if (bundle.containsKey("openVariableOnboarding")) {
        if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
            Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          __openVariableOnboarding = bundle.get("openVariableOnboarding") as OpenVariableOnboardingOption?
        } else {
          throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__openVariableOnboarding == null) {
          throw IllegalArgumentException("Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key falls back to DONT_OPEN instead of throwing, while a present null was
        // already rejected above.
        __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
      }
      // Reached only after every check has passed, so the constructor's non-null parameters
      // receive smart-cast values.
      return ProviderWalkthroughFragmentArgs(__connectionSource, __providerConnectionInfo,
          __successSource, __openVariableOnboarding)
    }

    /**
     * Mirrors fromBundle rule for rule for state restored through a SavedStateHandle, and no class
     * loader is set here. The two factories must be kept in step whenever an argument is added or
     * a default changes, or args rebuilt from the two sources will differ.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProviderWalkthroughFragmentArgs {
      val __connectionSource : ConnectionSource?
      if (savedStateHandle.contains("connectionSource")) {
        if (Parcelable::class.java.isAssignableFrom(ConnectionSource::class.java) ||
            Serializable::class.java.isAssignableFrom(ConnectionSource::class.java)) {
          __connectionSource = savedStateHandle.get<ConnectionSource?>("connectionSource")
        } else {
          throw UnsupportedOperationException(ConnectionSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__connectionSource == null) {
          throw IllegalArgumentException("Argument \"connectionSource\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"connectionSource\" is missing and does not have an android:defaultValue")
      }
      val __providerConnectionInfo : ProviderConnectionInfo?
      if (savedStateHandle.contains("providerConnectionInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ProviderConnectionInfo::class.java)) {
          __providerConnectionInfo =
              savedStateHandle.get<ProviderConnectionInfo?>("providerConnectionInfo")
        } else {
          throw UnsupportedOperationException(ProviderConnectionInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__providerConnectionInfo == null) {
          throw IllegalArgumentException("Argument \"providerConnectionInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"providerConnectionInfo\" is missing and does not have an android:defaultValue")
      }
      val __successSource : String?
      if (savedStateHandle.contains("successSource")) {
        __successSource = savedStateHandle["successSource"]
        if (__successSource == null) {
          throw IllegalArgumentException("Argument \"successSource\" is marked as non-null but was passed a null value")
        }
      } else {
        // Uses the same empty-string fallback as the Bundle path, so a missing key yields equal
        // args from either source.
        __successSource = ""
      }
      val __openVariableOnboarding : OpenVariableOnboardingOption?
      if (savedStateHandle.contains("openVariableOnboarding")) {
        if (Parcelable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java) ||
            Serializable::class.java.isAssignableFrom(OpenVariableOnboardingOption::class.java)) {
          __openVariableOnboarding =
              savedStateHandle.get<OpenVariableOnboardingOption?>("openVariableOnboarding")
        } else {
          throw UnsupportedOperationException(OpenVariableOnboardingOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__openVariableOnboarding == null) {
          throw IllegalArgumentException("Argument \"openVariableOnboarding\" is marked as non-null but was passed a null value")
        }
      } else {
        // Uses the same DONT_OPEN fallback as fromBundle.
        __openVariableOnboarding = OpenVariableOnboardingOption.DONT_OPEN
      }
      return ProviderWalkthroughFragmentArgs(__connectionSource, __providerConnectionInfo,
          __successSource, __openVariableOnboarding)
    }
  }
}
