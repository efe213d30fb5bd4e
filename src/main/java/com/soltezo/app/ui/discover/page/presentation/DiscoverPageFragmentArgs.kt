/*
 * Holds the discover page's single required path argument and rebuilds it from a Bundle or a
 * SavedStateHandle. It throws IllegalArgumentException when the key is missing or stored as null,
 * so path is never null in an instance.
 */
package com.soltezo.app.ui.discover.page.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class DiscoverPageFragmentArgs(
  public val path: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DiscoverPageFragmentArgs {
      bundle.setClassLoader(DiscoverPageFragmentArgs::class.java.classLoader)
      val __path : String?
      if (bundle.containsKey("path")) {
        __path = bundle.getString("path")
        // A key put with a null string passes containsKey, so null is caught here rather than
        // reaching the non-null path property.
        if (__path == null) {
          throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
      }
      return DiscoverPageFragmentArgs(__path)
    }

    /**
     * Mirrors fromBundle for a ViewModel's SavedStateHandle, with the same two failure cases and
     * messages apart from the trailing period.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DiscoverPageFragmentArgs {
      val __path : String?
      if (savedStateHandle.contains("path")) {
        __path = savedStateHandle["path"]
        if (__path == null) {
          throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
      }
      return DiscoverPageFragmentArgs(__path)
    }
  }
}
