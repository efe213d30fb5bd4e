/*
 * Builds the select-email-app screen's one argument, a nullable ViewEmailDraftInfo, from either a
 * Bundle or a SavedStateHandle under the key "viewEmailDraftInfo". Both factories take the same
 * path: require the key, confirm the type can be stored, then read and cast it. The key must be
 * present even though its value may be null, so a missing key throws IllegalArgumentException.
 */
package com.soltezo.app.ui.resolve.email

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SelectEmailAppFragmentArgs(
  val viewEmailDraftInfo: ViewEmailDraftInfo?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectEmailAppFragmentArgs {
      // The bundle must know the app's class loader before reading, or the Parcelable stored
      // inside it cannot be unparceled.
      bundle.setClassLoader(SelectEmailAppFragmentArgs::class.java.classLoader)
      val __viewEmailDraftInfo : ViewEmailDraftInfo?
      if (bundle.containsKey("viewEmailDraftInfo")) {
        // This type check guards the cast below; a type that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException instead.
        if (Parcelable::class.java.isAssignableFrom(ViewEmailDraftInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ViewEmailDraftInfo::class.java)) {
          // A key stored with a null value gives args holding null rather than an error, while a
          // value of another class fails the cast with ClassCastException.
          __viewEmailDraftInfo = bundle.get("viewEmailDraftInfo") as ViewEmailDraftInfo?
        } else {
          throw UnsupportedOperationException(ViewEmailDraftInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewEmailDraftInfo\" is missing and does not have an android:defaultValue")
      }
      return SelectEmailAppFragmentArgs(__viewEmailDraftInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectEmailAppFragmentArgs {
      val __viewEmailDraftInfo : ViewEmailDraftInfo?
      if (savedStateHandle.contains("viewEmailDraftInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ViewEmailDraftInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ViewEmailDraftInfo::class.java)) {
          // The read is typed from the declared variable, and no class loader step is needed
          // because SavedStateHandle already holds objects.
          __viewEmailDraftInfo = savedStateHandle["viewEmailDraftInfo"]
        } else {
          throw UnsupportedOperationException(ViewEmailDraftInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewEmailDraftInfo\" is missing and does not have an android:defaultValue")
      }
      return SelectEmailAppFragmentArgs(__viewEmailDraftInfo)
    }
  }
}
