/*
 * Holds the two required integer navigation arguments for the photo sheet and rebuilds them from a
 * Bundle. The navArgs() delegate in the fragment obtains them through fromBundle.
 */
package com.soltezo.app.ui.claims.route_covered

import android.os.Bundle

import androidx.navigation.NavArgs

data class ClaimPhotosBottomSheetFragmentArgs(val itemIndex: Int, val imageIndex: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimPhotosBottomSheetFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ClaimPhotosBottomSheetFragmentArgs::class.java.classLoader
            val __itemIndex : Int
            // Both keys are required. A missing key throws IllegalArgumentException, because
            // neither argument has a default value.
            if (bundle.containsKey("itemIndex")) {
                __itemIndex = bundle.getInt("itemIndex")
            } else {
                throw IllegalArgumentException("Required argument \"itemIndex\" is missing and does not have an android:defaultValue")
            }
            val __imageIndex : Int
            if (bundle.containsKey("imageIndex")) {
                __imageIndex = bundle.getInt("imageIndex")
            } else {
                throw IllegalArgumentException("Required argument \"imageIndex\" is missing and does not have an android:defaultValue")
            }
            // The values are not range-checked here, so an index outside the photo list only shows
            // up when the fragment uses it.
            return ClaimPhotosBottomSheetFragmentArgs(__itemIndex,  __imageIndex)
        }
    }
}
