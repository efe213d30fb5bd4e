/*
 * Holds the dialog's two required navigation arguments, merchant name and order id, and rebuilds
 * them from a Bundle or a SavedStateHandle. Both factories check merchantName first and orderId
 * second. A missing key and a key mapped to null each throw IllegalArgumentException, with
 * different messages.
 */
package com.soltezo.app.ui.orderInfo.thumbsDown

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ThumbsDownDialogArgs(
    val merchantName: String,
    val orderId: String,
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers use ThumbsDownDialogArgs.fromBundle directly, without going
         * through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThumbsDownDialogArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(ThumbsDownDialogArgs::class.java.classLoader)
            val __merchantName : String?
            if (bundle.containsKey("merchantName")) {
                __merchantName = bundle.getString("merchantName")
                if (__merchantName == null) {
                    throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantName\" is missing and does not have an android:defaultValue")
            }
            // Reached only after merchantName passed, so when both keys are absent only the
            // merchantName error is reported.
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return ThumbsDownDialogArgs(__merchantName, __orderId)
        }

        /**
         * Applies the same presence and non-null rules as fromBundle, but reads from the
         * SavedStateHandle a ViewModel receives.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ThumbsDownDialogArgs {
            val __merchantName : String?
            if (savedStateHandle.contains("merchantName")) {
                __merchantName = savedStateHandle["merchantName"]
                if (__merchantName == null) {
                    throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantName\" is missing and does not have an android:defaultValue")
            }
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, because every null path above has
            // already thrown.
            return ThumbsDownDialogArgs(__merchantName, __orderId)
        }
    }
}
