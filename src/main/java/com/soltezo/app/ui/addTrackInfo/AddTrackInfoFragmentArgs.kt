/*
 * Holds the three string arguments for the add-track-info screen and rebuilds them from a Bundle
 * or a SavedStateHandle. Both readers apply the same rule to each key. An absent key falls back to
 * an empty string. A key that is present but holds null throws IllegalArgumentException. So a
 * built instance never has null fields, but it may hold empty ones.
 */
package com.soltezo.app.ui.addTrackInfo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddTrackInfoFragmentArgs(
    val orderId: String = "",
    val merchantName: String = "",
    val source: String = "",
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddTrackInfoFragmentArgs {
            // Points the bundle at this class's class loader before any values are read from it.
            bundle.setClassLoader(AddTrackInfoFragmentArgs::class.java.classLoader)
            val __orderId: String
            // containsKey tells a missing key, which defaults to "", apart from a key stored with
            // a null value, which getString returns as null and which is rejected.
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                __orderId = ""
            }
            val __merchantName: String
            if (bundle.containsKey("merchantName")) {
                __merchantName = bundle.getString("merchantName") ?: throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value.")
            } else {
                __merchantName = ""
            }
            val __source: String
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source") ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            } else {
                __source = ""
            }
            return AddTrackInfoFragmentArgs(__orderId, __merchantName, __source)
        }

        /**
         * Unlike fromBundle, this reader sets no class loader and reads each value through the
         * handle's indexed get.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddTrackInfoFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
                // The null check throws for a stored null and smart-casts the value to a non-null
                // String, so the constructor call below compiles.
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                __orderId = ""
            }
            val __merchantName : String?
            if (savedStateHandle.contains("merchantName")) {
                __merchantName = savedStateHandle["merchantName"]
                if (__merchantName == null) {
                    throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value")
                }
            } else {
                __merchantName = ""
            }
            val __source : String?
            if (savedStateHandle.contains("source")) {
                __source = savedStateHandle["source"]
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                }
            } else {
                __source = ""
            }
            return AddTrackInfoFragmentArgs(__orderId, __merchantName, __source)
        }
    }
}
