/*
 * Holds the one integer argument, itemIndex, that a navigation destination receives, and rebuilds
 * it from a Bundle. Equality, hashing and toString depend only on itemIndex. fromBundle requires
 * the key and throws instead of using a default.
 */
package com.soltezo.app.ui.claims.route_covered

import android.os.Bundle
import androidx.navigation.NavArgs

class AddPhotoBottomSheetFragmentArgs(
    val itemIndex: Int
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddPhotoBottomSheetFragmentArgs) return false
        if (itemIndex != other.itemIndex) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is the index itself; for example, itemIndex 3 hashes to 3.
        var result = itemIndex
        return result
    }

    override fun toString(): String {
        return "AddPhotoBottomSheetFragmentArgs(itemIndex=$itemIndex)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPhotoBottomSheetFragmentArgs {
            bundle.classLoader = AddPhotoBottomSheetFragmentArgs::class.java.classLoader
            val __itemIndex : Int
            // Bundle.getInt returns 0 for a missing key, so containsKey is what tells an absent
            // argument from a real index of 0.
            if (bundle.containsKey("itemIndex")) {
                __itemIndex = bundle.getInt("itemIndex")
            } else {
                throw IllegalArgumentException("Required argument \"itemIndex\" is missing and does not have an android:defaultValue")
            }
            return AddPhotoBottomSheetFragmentArgs(__itemIndex)
        }
    }
}
