/*
 * Carries the one required string argument, merchantId, into the merchant store screen, rebuilt
 * from a Bundle or a SavedStateHandle. Either factory throws IllegalArgumentException when the key
 * is missing or holds null, so a returned instance always has a non-null id.
 */
package com.soltezo.app.ui.discover.merchant

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MerchantStoreV2FragmentArgs(
    public val merchantId: String
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MerchantStoreV2FragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading;
            // fromSavedStateHandle does not.
            bundle.setClassLoader(MerchantStoreV2FragmentArgs::class.java.classLoader)
            val __merchantId : String?
            if (bundle.containsKey("merchantId")) {
                __merchantId = bundle.getString("merchantId")
                // A key that exists but holds null gets its own message, distinct from the
                // missing-key case below.
                if (__merchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            return MerchantStoreV2FragmentArgs(__merchantId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MerchantStoreV2FragmentArgs {
            // Same checks as fromBundle: absent key and null value both throw.
            val __merchantId : String?
            if (savedStateHandle.contains("merchantId")) {
                __merchantId = savedStateHandle["merchantId"]
                if (__merchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            return MerchantStoreV2FragmentArgs(__merchantId)
        }
    }
}
