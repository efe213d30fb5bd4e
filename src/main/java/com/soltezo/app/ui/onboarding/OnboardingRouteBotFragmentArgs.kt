/*
 * Holds two navigation arguments, email and hideDontUseGmailText, and rebuilds them from a Bundle
 * or a SavedStateHandle. Both readers fall back to an empty email and a false flag when a key is
 * absent. Both throw IllegalArgumentException when the email key is present but null.
 */
package com.soltezo.app.ui.onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OnboardingRouteBotFragmentArgs(
  val email: String = "",
  val hideDontUseGmailText: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingRouteBotFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal its contents with the app's classes
      // before any key is read.
      bundle.setClassLoader(OnboardingRouteBotFragmentArgs::class.java.classLoader)
      val __email : String
      if (bundle.containsKey("email")) {
        // A present key holding null throws instead of falling back to the empty default.
        __email = bundle.getString("email") ?:
            throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
      } else {
        __email = ""
      }
      val __hideDontUseGmailText : Boolean
      if (bundle.containsKey("hideDontUseGmailText")) {
        // getBoolean returns false for a null or missing mapping. So, unlike the SavedStateHandle
        // path, a stored null is read as false here.
        __hideDontUseGmailText = bundle.getBoolean("hideDontUseGmailText")
      } else {
        __hideDontUseGmailText = false
      }
      return OnboardingRouteBotFragmentArgs(__email, __hideDontUseGmailText)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnboardingRouteBotFragmentArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        __email = ""
      }
      val __hideDontUseGmailText : Boolean?
      if (savedStateHandle.contains("hideDontUseGmailText")) {
        __hideDontUseGmailText = savedStateHandle["hideDontUseGmailText"]
        if (__hideDontUseGmailText == null) {
          // Here a flag that is present but null throws, whereas fromBundle would read it as
          // false.
          throw IllegalArgumentException("Argument \"hideDontUseGmailText\" of type boolean does not support null values")
        }
      } else {
        __hideDontUseGmailText = false
      }
      return OnboardingRouteBotFragmentArgs(__email, __hideDontUseGmailText)
    }
  }
}
