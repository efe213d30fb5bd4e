/*
 * Holds the order id handed to the report-incorrect-info screen and rebuilds it from either a
 * Bundle or a SavedStateHandle, treating a missing key as an empty id.
 */
package com.soltezo.app.ui.orderInfo.feedback

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReportIncorrectInfoFragmentArgs(
  val orderId: String = ""
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReportIncorrectInfoFragmentArgs {
      bundle.setClassLoader(ReportIncorrectInfoFragmentArgs::class.java.classLoader)
      return ReportIncorrectInfoFragmentArgs(

        if (bundle.containsKey("orderId")) {
          // A key that is present but holds null is rejected with IllegalArgumentException instead
          // of falling back to the empty default.
          bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        } else {
          ""
        }
      )
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportIncorrectInfoFragmentArgs = ReportIncorrectInfoFragmentArgs(
        
      if (savedStateHandle.contains("orderId")) {
          savedStateHandle.get<String>("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
      } else {
          ""
      }
    )
  }
}
