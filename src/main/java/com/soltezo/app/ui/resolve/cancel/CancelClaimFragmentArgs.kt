/*
 * Holds the cancel screen's navigation arguments, which are one required flag. The flag can be
 * read from a Bundle or from a SavedStateHandle. Because it has no default, both paths throw
 * IllegalArgumentException when the key is absent.
 */
package com.soltezo.app.ui.resolve.cancel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CancelClaimFragmentArgs(
    val isClaimBlockingFlow: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelClaimFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = CancelClaimFragmentArgs::class.java.classLoader
            val __isClaimBlockingFlow : Boolean
            if (bundle.containsKey("isClaimBlockingFlow")) {
                __isClaimBlockingFlow = bundle.getBoolean("isClaimBlockingFlow")
            } else {
                throw IllegalArgumentException("Required argument \"isClaimBlockingFlow\" is missing and does not have an android:defaultValue")
            }
            return CancelClaimFragmentArgs(__isClaimBlockingFlow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CancelClaimFragmentArgs {
            val __isClaimBlockingFlow : Boolean?
            if (savedStateHandle.contains("isClaimBlockingFlow")) {
                __isClaimBlockingFlow = savedStateHandle["isClaimBlockingFlow"]
                // A key that is present but mapped to null is rejected, because the field is a
                // non-null Boolean.
                if (__isClaimBlockingFlow == null) {
                    throw IllegalArgumentException("Argument \"isClaimBlockingFlow\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isClaimBlockingFlow\" is missing and does not have an android:defaultValue")
            }
            // After the null check, the value is smart-cast to non-null Boolean.
            return CancelClaimFragmentArgs(__isClaimBlockingFlow)
        }
    }
}
