/*
 * Holds the navigation arguments for the resolve web view screen and rebuilds them from either a
 * Bundle or a SavedStateHandle. Only source is required: both builders throw
 * IllegalArgumentException when its key is missing or its value is null. The other arguments fall
 * back to "" or true when absent, but null handling differs by field, as noted below.
 */
package com.soltezo.app.ui.resolve.web

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ResolveWebViewFragmentArgs(
  val source: String,
  val orderId: String? = "",
  val email: String? = "",
  val uuid: String? = "",
  val isProd: Boolean = true,
  val orderToken: String? = "",
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResolveWebViewFragmentArgs {
      // The class loader is set before any read so that Parcelable values in the bundle can be
      // unmarshalled with the app's classes.
      bundle.setClassLoader(ResolveWebViewFragmentArgs::class.java.classLoader)
      val __source : String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      // A present key with a null value keeps null for orderId and email; only a missing key gives
      // "".
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
      } else {
        __orderId = ""
      }
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
      } else {
        __email = ""
      }
      // getString with a default returns "" both when the key is missing and when the stored value
      // is null, so uuid and orderToken never come out null here. For example, uuid stored as null
      // becomes "", while orderId stored as null stays null. isProd is true when absent.
      return ResolveWebViewFragmentArgs(__source, __orderId, __email, bundle.getString("uuid", ""),
          bundle.getBoolean("isProd", true), bundle.getString("orderToken", ""))
    }
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResolveWebViewFragmentArgs {
      // Follows the same rules as fromBundle, but reads through the SavedStateHandle instead of a
      // Bundle.
      val __source : String?
      if (savedStateHandle.contains("source")) {
        __source = savedStateHandle["source"]
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
      } else {
        __orderId = ""
      }
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
      } else {
        __email = ""
      }
      // The elvis defaults turn a missing or null uuid, isProd or orderToken into "", true or "",
      // matching the getString defaults in fromBundle.
      return ResolveWebViewFragmentArgs(__source, __orderId, __email, savedStateHandle["uuid"] ?: "",
          savedStateHandle["isProd"] ?: true, savedStateHandle["orderToken"] ?: "")
    }
  }
}
