/*
 * Carries the one required string argument, merchantId, into the order history screen and rebuilds
 * it from either a Bundle or a SavedStateHandle. Both factories throw IllegalArgumentException
 * when the key is absent or maps to null, so every instance they return holds a non-null id.
 */
package com.soltezo.app.ui.discover.merchant

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MerchantOrderHistoryFragmentArgs(
    public val merchantId: String
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MerchantOrderHistoryFragmentArgs {
            // The bundle's class loader is set before any value is read; the SavedStateHandle path
            // below skips this step.
            bundle.setClassLoader(MerchantOrderHistoryFragmentArgs::class.java.classLoader)
            val __merchantId : String?
            if (bundle.containsKey("merchantId")) {
                __merchantId = bundle.getString("merchantId")
                // A present key holding null is rejected separately from a missing key, so the two
                // messages tell the cases apart.
                if (__merchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            return MerchantOrderHistoryFragmentArgs(__merchantId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MerchantOrderHistoryFragmentArgs {
            val __merchantId : String?
            if (savedStateHandle.contains("merchantId")) {
                // Same presence-then-null check as fromBundle, read through the handle's untyped
                // get.
                __merchantId = savedStateHandle["merchantId"]
                if (__merchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            return MerchantOrderHistoryFragmentArgs(__merchantId)
        }
    }
}
