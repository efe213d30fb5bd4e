/*
 * Holds this screen's single required navigation argument and rebuilds it from either a Bundle or
 * a SavedStateHandle. Both paths throw IllegalArgumentException when the isDamagedFlow key is
 * absent, because the argument has no default.
 */
package com.soltezo.app.ui.resolve.claimBlocking.transferringToClaim

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TransferringToClaimFragmentArgs(
    val isDamagedFlow: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferringToClaimFragmentArgs {
            bundle.classLoader = TransferringToClaimFragmentArgs::class.java.classLoader
            val __isDamagedFlow : Boolean
            // getBoolean returns false for a missing key, so the containsKey check is what
            // separates an absent argument from a false one.
            if (bundle.containsKey("isDamagedFlow")) {
                __isDamagedFlow = bundle.getBoolean("isDamagedFlow")
            } else {
                throw IllegalArgumentException("Required argument \"isDamagedFlow\" is missing and does not have an android:defaultValue")
            }
            return TransferringToClaimFragmentArgs(__isDamagedFlow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TransferringToClaimFragmentArgs {
            val __isDamagedFlow : Boolean?
            if (savedStateHandle.contains("isDamagedFlow")) {
                // The key can be present yet map to null, which a Boolean argument cannot hold, so
                // that case throws as well.
                __isDamagedFlow = savedStateHandle["isDamagedFlow"]
                if (__isDamagedFlow == null) {
                    throw IllegalArgumentException("Argument \"isDamagedFlow\" of type boolean does not support" +
                            " null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isDamagedFlow\" is missing and does not have an android:defaultValue")
            }
            return TransferringToClaimFragmentArgs(__isDamagedFlow)
        }
    }
}
