/*
 * Rebuilds two string arguments from a Bundle: "email" must be present and non-null, while
 * "orderId" falls back to an empty string only when its key is absent.
 */
package com.soltezo.app

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailForwardingFragmentArgs(
    val email: String,
    val orderId: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailForwardingFragmentArgs {
            // Sets the class loader before any read, so the Bundle unparcels its contents with
            // this class's loader.
            bundle.setClassLoader(EmailForwardingFragmentArgs::class.java.classLoader)
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                // getString gives null both for a stored null and for a non-String value, and
                // either case is rejected rather than defaulted.
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Only a missing key defaults here; for example, a Bundle holding just "email" =
                // "x" gives orderId "".
                __orderId = ""
            }
            return EmailForwardingFragmentArgs(
                email = __email,
                orderId = __orderId
            )
        }
    }
}
