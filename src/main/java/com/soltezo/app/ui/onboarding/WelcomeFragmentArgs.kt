/*
 * Holds the three required string arguments for the welcome screen and rebuilds them from either a
 * Bundle or a SavedStateHandle. Both factories check emailKey, orderId and merchantName in that
 * order and throw IllegalArgumentException at the first key that is absent or holds null, so a
 * partly filled source never yields an instance. Implementing NavArgs lets the navigation library
 * supply these arguments.
 */
package com.soltezo.app.ui.onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All three properties are non-null, and each factory checks this before calling the constructor.
 */
data class WelcomeFragmentArgs(
  val emailKey: String,
  val orderId: String,
  val merchantName: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WelcomeFragmentArgs {
      // Sets the bundle's class loader to the one that loaded this class before any value is read
      // from it.
      bundle.setClassLoader(WelcomeFragmentArgs::class.java.classLoader)
      // Declared nullable because getString can return null; the null check below narrows it to
      // String so the constructor accepts it.
      val __emailKey : String?
      if (bundle.containsKey("emailKey")) {
        __emailKey = bundle.getString("emailKey")
        if (__emailKey == null) {
          throw IllegalArgumentException("Argument \"emailKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a key mapped to null get different messages, so the failure shows
        // which case happened.
        throw IllegalArgumentException("Required argument \"emailKey\" is missing and does not have an android:defaultValue")
      }
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __merchantName : String?
      if (bundle.containsKey("merchantName")) {
        __merchantName = bundle.getString("merchantName")
        if (__merchantName == null) {
          throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"merchantName\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three reads succeeded; for example, a bundle holding emailKey and
      // orderId but no merchantName throws in the merchantName branch instead.
      return WelcomeFragmentArgs(__emailKey, __orderId, __merchantName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WelcomeFragmentArgs {
      val __emailKey : String?
      if (savedStateHandle.contains("emailKey")) {
        __emailKey = savedStateHandle["emailKey"]
        if (__emailKey == null) {
          throw IllegalArgumentException("Argument \"emailKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"emailKey\" is missing and does not have an android:defaultValue")
      }
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __merchantName : String?
      if (savedStateHandle.contains("merchantName")) {
        __merchantName = savedStateHandle["merchantName"]
        if (__merchantName == null) {
          throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"merchantName\" is missing and does not have an android:defaultValue")
      }
      // Builds the same result as the Bundle path, so either source gives equal args for equal
      // values.
      return WelcomeFragmentArgs(__emailKey, __orderId, __merchantName)
    }
  }
}
