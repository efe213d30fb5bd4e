/*
 * Carries the image URL and optional content description for the full-screen image dialog, built
 * from either a Bundle or a SavedStateHandle. Both factories apply the same rules: imageUrl must
 * be present and non-null, and a missing imageContentDescription becomes null.
 */
package com.soltezo.app.ui.discover.merchant

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FullScreenProductImageDialogFragmentArgs(public val imageUrl: String,
    public val imageContentDescription: String?) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FullScreenProductImageDialogFragmentArgs {
            // Set before any read so the bundle's values are unparcelled with this class's class
            // loader.
            bundle.setClassLoader(FullScreenProductImageDialogFragmentArgs::class.java.classLoader)
            val __imageUrl : String?
            if (bundle.containsKey("imageUrl")) {
                __imageUrl = bundle.getString("imageUrl")
                // A key that is present but holds null fails just like a missing key, so imageUrl
                // is never null.
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            val __imageContentDescription : String?
            if (bundle.containsKey("imageContentDescription")) {
                // A present key may still hold null, and that null is passed through unchanged.
                __imageContentDescription = bundle.getString("imageContentDescription")
            } else {
                __imageContentDescription = null
            }
            return FullScreenProductImageDialogFragmentArgs(__imageUrl, __imageContentDescription)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FullScreenProductImageDialogFragmentArgs {
            val __imageUrl : String?
            if (savedStateHandle.contains("imageUrl")) {
                // Read as a nullable String, so a key stored with a null value is caught by the
                // check below.
                __imageUrl = savedStateHandle["imageUrl"]
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            val __imageContentDescription : String?
            if (savedStateHandle.contains("imageContentDescription")) {
                __imageContentDescription = savedStateHandle["imageContentDescription"]
            } else {
                __imageContentDescription = null
            }
            return FullScreenProductImageDialogFragmentArgs(__imageUrl, __imageContentDescription)
        }
    }
}
