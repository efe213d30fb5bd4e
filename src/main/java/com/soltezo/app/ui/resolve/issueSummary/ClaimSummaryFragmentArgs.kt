/*
 * Reads the issueId navigation argument from either a Bundle or a SavedStateHandle into an
 * immutable args object.
 */
package com.soltezo.app.ui.resolve.issueSummary

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClaimSummaryFragmentArgs(
  val issueId: String = ""
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ClaimSummaryFragmentArgs {
      // Sets the class loader before reading, so the bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(ClaimSummaryFragmentArgs::class.java.classLoader)
      // A missing key falls back to an empty string, but a key that is present with a null value
      // throws, so issueId is never null.
      val __issueId : String?
      if (bundle.containsKey("issueId")) {
        __issueId = bundle.getString("issueId")
        if (__issueId == null) {
          throw IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __issueId = ""
      }
      return ClaimSummaryFragmentArgs(__issueId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClaimSummaryFragmentArgs {
      // Follows the same rules as fromBundle, so both sources give the same result for the same
      // input.
      val __issueId : String?
      if (savedStateHandle.contains("issueId")) {
        __issueId = savedStateHandle["issueId"]
        if (__issueId == null) {
          throw IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value")
        }
      } else {
        __issueId = ""
      }
      return ClaimSummaryFragmentArgs(__issueId)
    }
  }
}
