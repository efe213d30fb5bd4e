/*
 * Holds the productPath navigation argument and rebuilds it from a Bundle. fromBundle throws
 * IllegalArgumentException when the key is absent or maps to null. An empty string passes, and the
 * fragment handles that case itself.
 */
package com.soltezo.app.ui.discover

import android.os.Bundle
import androidx.navigation.NavArgs

data class DiscoverProductDetailFragmentArgs(
    val productPath: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiscoverProductDetailFragmentArgs {
            bundle.setClassLoader(DiscoverProductDetailFragmentArgs::class.java.classLoader)
            val __productPath : String?
            if (bundle.containsKey("productPath")) {
                __productPath = bundle.getString("productPath")
                // A key that is present but holds null is rejected like a missing one, so
                // productPath stays non-null.
                if (__productPath == null) {
                    throw IllegalArgumentException("Argument \"productPath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productPath\" is missing and does not have an android:defaultValue")
            }
            return DiscoverProductDetailFragmentArgs(__productPath)
        }
    }

}
