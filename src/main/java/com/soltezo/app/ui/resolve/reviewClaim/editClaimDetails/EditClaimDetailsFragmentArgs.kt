/*
 * Holds the required integer title argument for the edit screen and builds it from either a Bundle
 * or a SavedStateHandle. Both factories throw IllegalArgumentException when the key is absent.
 */
package com.soltezo.app.ui.resolve.reviewClaim.editClaimDetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditClaimDetailsFragmentArgs(
  val title: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditClaimDetailsFragmentArgs {
      bundle.setClassLoader(EditClaimDetailsFragmentArgs::class.java.classLoader)
      val __title : Int
      if (bundle.containsKey("title")) {
        // getInt is only reached after containsKey, so a missing key never silently becomes 0.
        __title = bundle.getInt("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return EditClaimDetailsFragmentArgs(__title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EditClaimDetailsFragmentArgs {
      val __title : Int?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        // A null stored under the key is rejected because the title is a non-nullable integer.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return EditClaimDetailsFragmentArgs(__title)
    }
  }
}
