/*
 * Carries the welcome carousel's two required string arguments, emailKey and orderId, for
 * Navigation. Both factories read the keys in the same order and throw IllegalArgumentException if
 * a key is absent or holds null, so a returned instance always has two non-null strings.
 * fromBundle reads them from a Bundle, and fromSavedStateHandle reads them from a
 * SavedStateHandle.
 */
package com.soltezo.app.ui.onboarding.carousel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WelcomeCarouselFragmentArgs(val emailKey: String, val orderId: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WelcomeCarouselFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(WelcomeCarouselFragmentArgs::class.java.classLoader)
      // emailKey is checked first, so when both keys are missing the error names emailKey.
      val __emailKey: String?
      if (bundle.containsKey("emailKey")) {
        __emailKey = bundle.getString("emailKey")
        if (__emailKey == null) {
          throw IllegalArgumentException(
            "Argument \"emailKey\" is marked as non-null but was passed a null value."
          )
        }
      } else {
        throw IllegalArgumentException(
          "Required argument \"emailKey\" is missing and does not have an android:defaultValue"
        )
      }
      // A present orderId key mapped to null fails the same way as a missing key, only with a
      // different message.
      val __orderId: String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException(
            "Argument \"orderId\" is marked as non-null but was passed a null value."
          )
        }
      } else {
        throw IllegalArgumentException(
          "Required argument \"orderId\" is missing and does not have an android:defaultValue"
        )
      }
      return WelcomeCarouselFragmentArgs(__emailKey, __orderId)
    }

    /**
     * Applies the same presence and null rules as fromBundle, read from a SavedStateHandle and
     * checking emailKey before orderId.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WelcomeCarouselFragmentArgs {
      val __emailKey: String?
      if (savedStateHandle.contains("emailKey")) {
        __emailKey = savedStateHandle["emailKey"]
        if (__emailKey == null) {
          throw IllegalArgumentException(
            "Argument \"emailKey\" is marked as non-null but was passed a null value"
          )
        }
      } else {
        throw IllegalArgumentException(
          "Required argument \"emailKey\" is missing and does not have an android:defaultValue"
        )
      }
      val __orderId: String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException(
            "Argument \"orderId\" is marked as non-null but was passed a null value"
          )
        }
      } else {
        throw IllegalArgumentException(
          "Required argument \"orderId\" is missing and does not have an android:defaultValue"
        )
      }
      return WelcomeCarouselFragmentArgs(__emailKey, __orderId)
    }
  }
}
