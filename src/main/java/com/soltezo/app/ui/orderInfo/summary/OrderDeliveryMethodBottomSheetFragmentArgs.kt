/*
 * Carries the two navigation arguments for the delivery-method bottom sheet, a DeliveryMethod and
 * a merchant id, and rebuilds them from either a Bundle or a SavedStateHandle. Both factories read
 * "deliveryMethod" first and then "merchantId". Each throws IllegalArgumentException when a key is
 * absent or holds null, so a returned instance always has both values set. Equality, hashing and
 * the string form depend on both fields and nothing else.
 */
package com.soltezo.app.ui.orderInfo.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import java.io.Serializable

class OrderDeliveryMethodBottomSheetFragmentArgs(
    val deliveryMethod: DeliveryMethod,
    val merchantId: String
) : NavArgs {
    
    /**
     * Two instances are equal only when both the delivery method and the merchant id compare equal
     * with ==. A null or any other type is never equal.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is OrderDeliveryMethodBottomSheetFragmentArgs) return false
        
        if (deliveryMethod != other.deliveryMethod) return false
        if (merchantId != other.merchantId) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = deliveryMethod.hashCode()
        // Combines the two hashes with the usual 31 multiplier, matching equals. For example,
        // hashes 1 and 2 give 31 * 1 + 2 = 33, while swapping them gives 31 * 2 + 1 = 63, so field
        // order matters.
        result = 31 * result + merchantId.hashCode()
        
        return result
    }
    
    override fun toString(): String {
        return "OrderDeliveryMethodBottomSheetFragmentArgs(deliveryMethod=$deliveryMethod, merchantId=$merchantId)"
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDeliveryMethodBottomSheetFragmentArgs {
            // Sets the bundle's class loader to the app's own loader before any read, so that a
            // parcelled or serialized DeliveryMethod can be unmarshalled into the app's class.
            bundle.classLoader = OrderDeliveryMethodBottomSheetFragmentArgs::
            class.java.classLoader
            
            val __deliveryMethod : DeliveryMethod?
            if (bundle.containsKey("deliveryMethod")) {
                // The Parcelable and Serializable branches read the value the same way. A type
                // implementing neither ends in UnsupportedOperationException even when the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(
                    DeliveryMethod::class.java)
                ) {
                    // If the key holds a non-null value of another type, the cast throws
                    // ClassCastException instead of yielding null.
                    __deliveryMethod = bundle.get("deliveryMethod") as DeliveryMethod?
                } else if (Serializable::class.java.isAssignableFrom(
                    DeliveryMethod::class.java)
                ) {
                    __deliveryMethod = bundle.get("deliveryMethod") as DeliveryMethod?
                } else {
                    throw UnsupportedOperationException(
                        DeliveryMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                
                // A key that is present but mapped to null is rejected here, separately from the
                // missing-key case below.
                if (__deliveryMethod == null) {
                    throw IllegalArgumentException("Argument \"deliveryMethod\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deliveryMethod\" is missing and does not have an android:defaultValue")
            }
            
            val __merchantId : String?
            if (bundle.containsKey("merchantId")) {
                // getString yields null both for a stored null and for a value that is not a
                // String, and either case ends in the null-value exception.
                __merchantId = bundle.getString("merchantId")
                if (__merchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value.")
                }
                
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            
            
            return OrderDeliveryMethodBottomSheetFragmentArgs(
                __deliveryMethod,
                __merchantId
            )
        }
        
        /**
         * Mirrors fromBundle for a SavedStateHandle, with the same keys, order of checks and
         * exceptions, but sets no class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OrderDeliveryMethodBottomSheetFragmentArgs {
            val __deliveryMethod : DeliveryMethod?
            if (savedStateHandle.contains("deliveryMethod")) {
                if (Parcelable::class.java.isAssignableFrom(DeliveryMethod::class.java)) {
                    __deliveryMethod = savedStateHandle.get<DeliveryMethod>("deliveryMethod")
                } else if (Serializable::class.java.isAssignableFrom(
                    DeliveryMethod::class.java)
                ) {
                    __deliveryMethod = savedStateHandle.get<DeliveryMethod>("deliveryMethod")
                } else {
                    throw UnsupportedOperationException(
                        DeliveryMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__deliveryMethod == null) {
                    throw IllegalArgumentException("Argument \"deliveryMethod\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deliveryMethod\" is missing and does not have an android:defaultValue")
            }
            
            val __merchantId : String?
            if (savedStateHandle.contains("merchantId")) {
                // The type read here comes from the declared String? of __merchantId, and a stored
                // null fails the check below.
                __merchantId = savedStateHandle["merchantId"]
                if (__merchantId == null) {
                    throw IllegalArgumentException("Argument \"merchantId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue")
            }
            
            
            return OrderDeliveryMethodBottomSheetFragmentArgs(
                __deliveryMethod,
                __merchantId
            )
        }
    }
}
