/*
 * Builds the tracking screen's navigation arguments, an order id and a shipment id, from either a
 * Bundle or a SavedStateHandle. Both factories apply the same rule to each key. An absent key
 * gives an empty string, a string value is used as it is, and a key present with a null value
 * throws IllegalArgumentException.
 */
package com.soltezo.app.ui.orderInfo.tracking

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderTrackingFragmentArgs(
    val orderId: String = "",
    val shipmentId: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderTrackingFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = OrderTrackingFragmentArgs::class.java.classLoader
            return OrderTrackingFragmentArgs(
                if (bundle.containsKey("orderId")) {
                    bundle.getString("orderId")
                        ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                if (bundle.containsKey("shipmentId")) {
                    bundle.getString("shipmentId")
                        ?: throw IllegalArgumentException("Argument \"shipmentId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderTrackingFragmentArgs {
            return OrderTrackingFragmentArgs(
                if (savedStateHandle.contains("orderId")) {
                    // The rule matches fromBundle, and the exception messages differ only by the
                    // missing final period. A missing key and a key holding an empty string give
                    // the same result.
                    savedStateHandle.get<String>("orderId")
                        ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                if (savedStateHandle.contains("shipmentId")) {
                    savedStateHandle.get<String>("shipmentId")
                        ?: throw IllegalArgumentException("Argument \"shipmentId\" is marked as non-null but was passed a null value")
                } else {
                    ""
                }
            )
        }
    }
}
