/*
 * Rebuilds the merchant menu bottom sheet's two navigation arguments, a merchant id string and an
 * integer topCause, from either a Bundle or a SavedStateHandle. Both factory methods check each
 * key in turn. They throw IllegalArgumentException when a key is absent or holds null, so any
 * instance they return carries both values.
 */
package com.soltezo.app.ui.discover.merchant.bottomsheet

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MerchantMenuBottomSheetDialogFragmentArgs(
  public val merchantId: String,
  public val topCause: Int,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MerchantMenuBottomSheetDialogFragmentArgs {
      // The bundle's class loader is set to this class's before any value is read.
      bundle.setClassLoader(MerchantMenuBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __merchantId : String?
      if (bundle.containsKey("merchantId")) {
        __merchantId = bundle.getString("merchantId")
        // A key stored with a null value still passes containsKey, so the value is checked
        // separately before it reaches the non-null merchantId property.
        if (__merchantId == null) {
          throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
      }
      val __topCause : Int
      if (bundle.containsKey("topCause")) {
        // getInt is only called after containsKey because a missing key would otherwise silently
        // give 0 rather than an error.
        __topCause = bundle.getInt("topCause")
      } else {
        throw IllegalArgumentException("Required argument \"topCause\" is missing and does not have an android:defaultValue")
      }
      return MerchantMenuBottomSheetDialogFragmentArgs(__merchantId, __topCause)
    }

    /**
     * Applies the same checks to values held in a SavedStateHandle, as a ViewModel receives them.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MerchantMenuBottomSheetDialogFragmentArgs {
      val __merchantId : String?
      if (savedStateHandle.contains("merchantId")) {
        __merchantId = savedStateHandle["merchantId"]
        if (__merchantId == null) {
          throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
      }
      val __topCause : Int?
      if (savedStateHandle.contains("topCause")) {
        // Read into a nullable Int because the handle returns a boxed value that may be null,
        // which a plain Int cannot hold; that null case is then rejected.
        __topCause = savedStateHandle["topCause"]
        if (__topCause == null) {
          throw IllegalArgumentException("Argument \"topCause\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"topCause\" is missing and does not have an android:defaultValue")
      }
      return MerchantMenuBottomSheetDialogFragmentArgs(__merchantId, __topCause)
    }
  }
}
