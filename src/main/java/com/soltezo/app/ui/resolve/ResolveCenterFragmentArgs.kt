/*
 * Rebuilds the resolve center screen's navigation arguments from either a Bundle or a
 * SavedStateHandle. Both factories read orderId and merchantId as optional strings and openedFrom
 * as a required ScreenViewed value. A key that is absent falls back to its default, but a key that
 * is present and holds null is rejected with IllegalArgumentException.
 */
package com.soltezo.app.ui.resolve

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.analytics.events.ScreenViewed
import java.io.Serializable

/**
 * orderId and merchantId default to an empty string, so only openedFrom has to be supplied.
 */
data class ResolveCenterFragmentArgs(
    val openedFrom: ScreenViewed,
    val orderId: String = "",
    val merchantId: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResolveCenterFragmentArgs {
            // Sets the app's class loader before reading, so the Parcelable or Serializable
            // openedFrom value can be unmarshalled from the bundle.
            bundle.setClassLoader(ResolveCenterFragmentArgs::class.java.classLoader)
            val __orderId: String
            // Absent and null are handled differently: a bundle without orderId yields "", while
            // one holding orderId=null throws.
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                __orderId = ""
            }

            val __merchantId: String
            if (bundle.containsKey("merchantId")) {
                __merchantId = bundle.getString("merchantId") ?: throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
            } else {
                __merchantId = ""
            }

            // openedFrom is checked after both strings, so a null orderId or merchantId is
            // reported before a missing openedFrom.
            if (!bundle.containsKey("openedFrom")) {
                throw IllegalArgumentException("Required argument \"openedFrom\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(ScreenViewed::class.java) || Serializable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
                // bundle.get is untyped, so a stored value of another type fails this cast with
                // ClassCastException rather than IllegalArgumentException.
                val __openedFrom = bundle.get("openedFrom") as ScreenViewed?
                if (__openedFrom != null) {
                    return ResolveCenterFragmentArgs(__openedFrom, __orderId, __merchantId)
                }
                throw IllegalArgumentException("Argument \"openedFrom\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(ScreenViewed::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        /**
         * Mirrors fromBundle for arguments held in a SavedStateHandle, with the same defaults,
         * null rules and check order, but with no class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResolveCenterFragmentArgs {
            val __orderId: String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle.get<String?>("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                __orderId = ""
            }

            val __merchantId: String?
            if (savedStateHandle.contains("merchantId")) {
                __merchantId = savedStateHandle.get<String?>("merchantId")
                if (__merchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value")
                }
            } else {
                __merchantId = ""
            }

            if (!savedStateHandle.contains("openedFrom")) {
                throw IllegalArgumentException("Required argument \"openedFrom\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(ScreenViewed::class.java) || Serializable::class.java.isAssignableFrom(ScreenViewed::class.java)) {
                // A present key holding null reaches the throw below, just as in the Bundle path.
                val __openedFrom = savedStateHandle.get<ScreenViewed>("openedFrom")
                if (__openedFrom != null) {
                    return ResolveCenterFragmentArgs(__openedFrom, __orderId, __merchantId)
                }
                throw IllegalArgumentException("Argument \"openedFrom\" is marked as non-null but was passed a null value")
            } else {
                throw UnsupportedOperationException(ScreenViewed::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
