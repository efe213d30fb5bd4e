/*
 * Holds the five string arguments a navigation destination needs and rebuilds them from either a
 * Bundle or a SavedStateHandle. Both factory methods read orderId, routeOrderNumber,
 * stripeTransactionId, merchantOrderNumber and trackingNumber in that order, and each is required
 * and non-null. A missing key and a key holding null each throw IllegalArgumentException with its
 * own message, and the first failing key in that order is the one reported. Nothing is defaulted,
 * so callers must supply all five.
 */
package com.soltezo.app.ui.typeform

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Implementing NavArgs marks this as a destination's argument set, and being a data class gives
 * value equality over all five fields.
 */
data class TypeformWebFragmentArgs(
    val orderId: String,
    val routeOrderNumber: String,
    val stripeTransactionId: String,
    val merchantOrderNumber: String,
    val trackingNumber: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TypeformWebFragmentArgs {
            // Sets the loader the bundle uses when it unparcels its contents, before any value is
            // read.
            bundle.classLoader = TypeformWebFragmentArgs::class.java.classLoader
            val orderId: String
            // containsKey separates an absent key, reported in the else branch, from a key stored
            // with a null value, which getString returns as null and the elvis throw rejects.
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId") ?: throw kotlin.IllegalArgumentException(
                    "Argument \"orderId\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            // routeOrderNumber and the three keys after it follow the same present-then-non-null
            // check as orderId.
            val routeOrderNumber: String
            if (bundle.containsKey("routeOrderNumber")) {
                routeOrderNumber =
                    bundle.getString("routeOrderNumber") ?: throw kotlin.IllegalArgumentException(
                        "Argument \"routeOrderNumber\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException("Required argument \"routeOrderNumber\" is missing and does not have an android:defaultValue")
            }
            val stripeTransactionId: String
            if (bundle.containsKey("stripeTransactionId")) {
                stripeTransactionId =
                    bundle.getString("stripeTransactionId") ?: throw kotlin.IllegalArgumentException(
                        "Argument \"stripeTransactionId\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException("Required argument \"stripeTransactionId\" is missing and does not have an android:defaultValue")
            }
            val merchantOrderNumber: String
            if (bundle.containsKey("merchantOrderNumber")) {
                merchantOrderNumber =
                    bundle.getString("merchantOrderNumber") ?: throw kotlin.IllegalArgumentException(
                        "Argument \"merchantOrderNumber\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException("Required argument \"merchantOrderNumber\" is missing and does not have an android:defaultValue")
            }
            val trackingNumber: String
            if (bundle.containsKey("trackingNumber")) {
                trackingNumber =
                    bundle.getString("trackingNumber") ?: throw kotlin.IllegalArgumentException(
                        "Argument \"trackingNumber\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException("Required argument \"trackingNumber\" is missing and does not have an android:defaultValue")
            }
            // Each local is definitely assigned here because every other path above throws.
            return TypeformWebFragmentArgs(
                orderId,
                routeOrderNumber,
                stripeTransactionId,
                merchantOrderNumber,
                trackingNumber
            )
        }

        /**
         * Applies the same contract as fromBundle to a SavedStateHandle, with no class loader
         * step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TypeformWebFragmentArgs {
            // Declared nullable because the handle's get returns a nullable value; the explicit
            // null check below replaces the elvis throw used in fromBundle.
            val orderId: String?
            if (savedStateHandle.contains("orderId")) {
                orderId = savedStateHandle["orderId"]
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                // contains is checked before reading, so a missing key and a stored null give
                // different messages, matching fromBundle.
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val routeOrderNumber: String?
            if (savedStateHandle.contains("routeOrderNumber")) {
                routeOrderNumber = savedStateHandle["routeOrderNumber"]
                if (routeOrderNumber == null) {
                    throw IllegalArgumentException("Argument \"routeOrderNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routeOrderNumber\" is missing and does not have an android:defaultValue")
            }
            val stripeTransactionId: String?
            if (savedStateHandle.contains("stripeTransactionId")) {
                stripeTransactionId = savedStateHandle["stripeTransactionId"]
                if (stripeTransactionId == null) {
                    throw IllegalArgumentException("Argument \"stripeTransactionId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stripeTransactionId\" is missing and does not have an android:defaultValue")
            }
            val merchantOrderNumber: String?
            if (savedStateHandle.contains("merchantOrderNumber")) {
                merchantOrderNumber = savedStateHandle["merchantOrderNumber"]
                if (merchantOrderNumber == null) {
                    throw IllegalArgumentException("Argument \"merchantOrderNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantOrderNumber\" is missing and does not have an android:defaultValue")
            }
            val trackingNumber: String?
            if (savedStateHandle.contains("trackingNumber")) {
                trackingNumber = savedStateHandle["trackingNumber"]
                if (trackingNumber == null) {
                    throw IllegalArgumentException("Argument \"trackingNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trackingNumber\" is missing and does not have an android:defaultValue")
            }
            // After the null checks the compiler smart-casts each local to String, so the non-null
            // constructor accepts them.
            return TypeformWebFragmentArgs(
                orderId,
                routeOrderNumber,
                stripeTransactionId,
                merchantOrderNumber,
                trackingNumber
            )
        }
    }
}
