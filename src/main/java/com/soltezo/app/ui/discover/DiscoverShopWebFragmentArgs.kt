/*
 * Builds the navigation arguments for the shop web screen, either from a Bundle or from a
 * SavedStateHandle. Both factories require a non-null url and throw IllegalArgumentException when
 * it is missing or null. hideNavigation falls back to false when its key is absent, so a caller
 * that passes only a url gets (url, false).
 */
package com.soltezo.app.ui.discover

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DiscoverShopWebFragmentArgs(
    val url: String,
    val hideNavigation: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiscoverShopWebFragmentArgs {
            // Sets this class's class loader on the bundle before any value is read from it.
            bundle.setClassLoader(DiscoverShopWebFragmentArgs::class.java.classLoader)
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __hideNavigation : Boolean
            // getBoolean gives false for an absent key as well, but the explicit branch mirrors
            // the default declared in the constructor.
            __hideNavigation = if (bundle.containsKey("hideNavigation")) {
                bundle.getBoolean("hideNavigation")
            } else {
                false
            }
            return DiscoverShopWebFragmentArgs(__url, __hideNavigation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DiscoverShopWebFragmentArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // The handle can hold a boxed null here, unlike a bundle boolean. A present but null
            // hideNavigation is rejected, while a missing key still falls back to false.
            val __hideNavigation : Boolean?
            if (savedStateHandle.contains("hideNavigation")) {
                __hideNavigation = savedStateHandle["hideNavigation"]
                if (__hideNavigation == null) {
                    throw IllegalArgumentException("Argument \"hideNavigation\" of type boolean does not support null values")
                }
            } else {
                __hideNavigation = false
            }
            return DiscoverShopWebFragmentArgs(__url, __hideNavigation)
        }
    }
}
