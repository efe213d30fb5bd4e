/*
 * Carries the order id, recipient customer id and recipient customer name for the
 * order-share-pending dialog, and rebuilds them from a navigation Bundle. fromBundle reads the
 * three keys in order and throws IllegalArgumentException at the first one that is absent or holds
 * null, so an instance it returns has all three strings. equals, hashCode and toString all work on
 * exactly those three fields.
 */
package com.soltezo.app.ui.dialog.orderSharePending

import android.os.Bundle

import androidx.navigation.NavArgs

class OrderSharePendingDialogArgs(
    val orderId: String,
    val recipientCustomerId: String,
    val recipientCustomerName: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other fails here because other?.javaClass is then null, so the cast below cannot
        // fail.
        if (javaClass != other?.javaClass) return false

        other as OrderSharePendingDialogArgs

        if (orderId != other.orderId) return false
        if (recipientCustomerId != other.recipientCustomerId) return false
        if (recipientCustomerName != other.recipientCustomerName) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares with the usual 31 multiplier, so two
        // args that are equal always hash equal.
        var result = orderId.hashCode()
        result = 31 * result + recipientCustomerId.hashCode()
        result = 31 * result + recipientCustomerName.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderSharePendingDialogArgs(orderId=$orderId, recipientCustomerId=$recipientCustomerId, recipientCustomerName=$recipientCustomerName)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderSharePendingDialogArgs {
            // Sets the loader before any get call reads from the bundle.
            bundle.classLoader = OrderSharePendingDialogArgs::class.java.classLoader
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __recipientCustomerId : String?
            if (bundle.containsKey("recipientCustomerId")) {
                __recipientCustomerId = bundle.getString("recipientCustomerId")
                if (__recipientCustomerId == null) {
                    throw IllegalArgumentException("Argument \"recipientCustomerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recipientCustomerId\" is missing and does not have an android:defaultValue")
            }
            val __recipientCustomerName : String?
            if (bundle.containsKey("recipientCustomerName")) {
                __recipientCustomerName = bundle.getString("recipientCustomerName")
                if (__recipientCustomerName == null) {
                    throw IllegalArgumentException("Argument \"recipientCustomerName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recipientCustomerName\" is missing and does not have an android:defaultValue")
            }

            // Every null or missing path above has thrown, so the three String? locals are
            // smart-cast to String here.
            return OrderSharePendingDialogArgs(__orderId, __recipientCustomerId, __recipientCustomerName)
        }
    }
}
