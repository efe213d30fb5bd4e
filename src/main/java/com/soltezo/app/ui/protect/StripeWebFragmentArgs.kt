/*
 * Holds the seven string arguments for a navigation destination and rebuilds them from either a
 * Bundle or a SavedStateHandle. Both factories read the same keys in the same order and reject any
 * key that is absent or holds null. So every instance built through them carries seven non-null
 * values. Equality, hashing and text form all cover those seven fields in declaration order.
 */
package com.soltezo.app.ui.protect

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All seven fields are non-null Strings with no defaults, so each must be supplied by the caller
 * or by a factory below; protectValue is held as text, not as a ProtectValues entry.
 */
data class StripeWebFragmentArgs(
    val orderId: String,
    val routeOrderId: String,
    val protectValue: String,
    val merchantId: String,
    val merchantName: String,
    val merchantOrderNumber: String,
    val trackingNumber: String
) : NavArgs {
    /**
     * Returns true for the same reference; otherwise only when other is a StripeWebFragmentArgs
     * and all seven strings match by value, stopping at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is StripeWebFragmentArgs
                && orderId == other.orderId
                && routeOrderId  == other.routeOrderId
                && protectValue  == other.protectValue
                && merchantId  == other.merchantId
                && merchantName  == other.merchantName
                && merchantOrderNumber  == other.merchantOrderNumber
                && trackingNumber  == other.trackingNumber)
    }

    /**
     * Folds the seven string hashes in declaration order with a multiplier of 31, so equal fields
     * give equal hashes and reordering fields changes the result; Int overflow wraps silently. If
     * every field hashed to 1, result would run 1, 32, 993 and onward.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + routeOrderId.hashCode()
        result = 31 * result + protectValue.hashCode()
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + merchantOrderNumber.hashCode()
        result = 31 * result + trackingNumber.hashCode()
        return result
    }

    /**
     * Renders all seven fields as name=value pairs in declaration order, wrapped in
     * StripeWebFragmentArgs(...); no value is hidden or shortened.
     */
    override fun toString(): String {
        return "StripeWebFragmentArgs(orderId=${orderId}, routeOrderId=${routeOrderId}, protectValue=${protectValue}, merchantId=${merchantId}, merchantName=${merchantName}, merchantOrderNumber=${merchantOrderNumber}, trackingNumber=${trackingNumber})"
    }

    /**
     * Both factories throw IllegalArgumentException at the first bad key instead of returning a
     * partly filled object.
     */
    companion object {
        /**
         * JvmStatic makes this a static method on the class itself. Keys are read in field order,
         * and a missing key and a key mapped to null throw with different messages.
         * Bundle.getString also returns null when the key holds a non-String value, so a wrongly
         * typed argument is reported as a null value.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): StripeWebFragmentArgs {
            // Set before any read so that values unparceled from the bundle resolve with the
            // loader of this class.
            bundle.classLoader = StripeWebFragmentArgs::class.java.classLoader
            // Declared nullable so getString's result can be checked; once the null branch throws,
            // the compiler smart-casts the local to String for the constructor call.
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Reached only when the key is absent altogether, as opposed to present with a
                // null value; either way no later key is examined.
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __routeOrderId : String?
            if (bundle.containsKey("routeOrderId")) {
                __routeOrderId = bundle.getString("routeOrderId")
                if (__routeOrderId == null) {
                    throw IllegalArgumentException("Argument \"routeOrderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routeOrderId\" is missing and does not have an android:defaultValue")
            }
            val __protectValue : String?
            if (bundle.containsKey("protectValue")) {
                __protectValue = bundle.getString("protectValue")
                if (__protectValue == null) {
                    throw IllegalArgumentException("Argument \"protectValue\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"protectValue\" is missing and does not have an android:defaultValue")
            }
            val __merchantId : String?
            if (bundle.containsKey("merchantId")) {
                __merchantId = bundle.getString("merchantId")
                if (__merchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            val __merchantName : String?
            if (bundle.containsKey("merchantName")) {
                __merchantName = bundle.getString("merchantName")
                if (__merchantName == null) {
                    throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantName\" is missing and does not have an android:defaultValue")
            }
            val __merchantOrderNumber : String?
            if (bundle.containsKey("merchantOrderNumber")) {
                __merchantOrderNumber = bundle.getString("merchantOrderNumber")
                if (__merchantOrderNumber == null) {
                    throw IllegalArgumentException("Argument \"merchantOrderNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantOrderNumber\" is missing and does not have an android:defaultValue")
            }
            val __trackingNumber : String?
            if (bundle.containsKey("trackingNumber")) {
                __trackingNumber = bundle.getString("trackingNumber")
                if (__trackingNumber == null) {
                    throw IllegalArgumentException("Argument \"trackingNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trackingNumber\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all seven checks pass, so the constructor never gets null;
            // arguments are positional, so adding or reordering a field means updating this call
            // and the one in fromSavedStateHandle.
            return StripeWebFragmentArgs(__orderId, __routeOrderId, __protectValue, __merchantId, __merchantName,
                    __merchantOrderNumber, __trackingNumber)
        }

        /**
         * Same checks as fromBundle, over the handle's stored keys, with no class loader step;
         * contains separates a missing key from one stored as null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StripeWebFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                // The index operator is the handle's generic get, typed by the local's declared
                // String?.
                __orderId = savedStateHandle["orderId"]
                // A key saved with a null value lands here rather than in the missing-key branch.
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __routeOrderId : String?
            if (savedStateHandle.contains("routeOrderId")) {
                __routeOrderId = savedStateHandle["routeOrderId"]
                if (__routeOrderId == null) {
                    throw IllegalArgumentException("Argument \"routeOrderId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routeOrderId\" is missing and does not have an android:defaultValue")
            }
            val __protectValue : String?
            if (savedStateHandle.contains("protectValue")) {
                __protectValue = savedStateHandle["protectValue"]
                if (__protectValue == null) {
                    throw IllegalArgumentException("Argument \"protectValue\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"protectValue\" is missing and does not have an android:defaultValue")
            }
            val __merchantId : String?
            if (savedStateHandle.contains("merchantId")) {
                __merchantId = savedStateHandle["merchantId"]
                if (__merchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            val __merchantName : String?
            if (savedStateHandle.contains("merchantName")) {
                __merchantName = savedStateHandle["merchantName"]
                if (__merchantName == null) {
                    throw IllegalArgumentException("Argument \"merchantName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantName\" is missing and does not have an android:defaultValue")
            }
            val __merchantOrderNumber : String?
            if (savedStateHandle.contains("merchantOrderNumber")) {
                __merchantOrderNumber = savedStateHandle["merchantOrderNumber"]
                if (__merchantOrderNumber == null) {
                    throw IllegalArgumentException("Argument \"merchantOrderNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantOrderNumber\" is missing and does not have an android:defaultValue")
            }
            val __trackingNumber : String?
            if (savedStateHandle.contains("trackingNumber")) {
                __trackingNumber = savedStateHandle["trackingNumber"]
                if (__trackingNumber == null) {
                    throw IllegalArgumentException("Argument \"trackingNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trackingNumber\" is missing and does not have an android:defaultValue")
            }
            // All seven locals are proven non-null by this point; their order must match the
            // primary constructor, as in fromBundle.
            return StripeWebFragmentArgs(__orderId, __routeOrderId, __protectValue, __merchantId, __merchantName,
                    __merchantOrderNumber, __trackingNumber)
        }
    }
}
