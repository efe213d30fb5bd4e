/*
 * Holds the single navigation argument, a merchant id, for the paged protected-orders bottom
 * sheet. The two factories read it from a Bundle or from a SavedStateHandle. Each throws
 * IllegalArgumentException if the key is absent or maps to null, so no default id is ever
 * supplied.
 */
package com.soltezo.app.ui.resolve

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class AllProtectedOrdersPagedBottomSheetFragmentArgs(
  public val merchantId: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AllProtectedOrdersPagedBottomSheetFragmentArgs {
      // The class loader is set before any value is read, so the bundle unparcels its contents
      // with this class's loader.
      bundle.setClassLoader(AllProtectedOrdersPagedBottomSheetFragmentArgs::class.java.classLoader)
      val __merchantId : String?
      if (bundle.containsKey("merchantId")) {
        __merchantId = bundle.getString("merchantId")
        if (__merchantId == null) {
          throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
      }
      // After both checks the value is smart-cast to a non-null String, which the non-null
      // constructor parameter needs.
      return AllProtectedOrdersPagedBottomSheetFragmentArgs(__merchantId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AllProtectedOrdersPagedBottomSheetFragmentArgs {
      val __merchantId : String?
      if (savedStateHandle.contains("merchantId")) {
        // Unlike fromBundle, this path does not set a class loader, because the value comes
        // straight from the handle's stored map.
        __merchantId = savedStateHandle["merchantId"]
        if (__merchantId == null) {
          throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
      }
      return AllProtectedOrdersPagedBottomSheetFragmentArgs(__merchantId)
    }
  }
}
