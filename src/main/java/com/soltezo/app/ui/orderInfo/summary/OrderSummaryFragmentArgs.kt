/*
 * Holds the navigation arguments for the order summary screen, an order id and an
 * OrderDetailsViewMethod, and rebuilds them from a Bundle or a SavedStateHandle. Both factories
 * follow the same rule. A missing key falls back to the constructor default, an empty id or
 * ORDER_HISTORY. A key that is present but holds null throws IllegalArgumentException. Before
 * viewFrom is read, a runtime check confirms its type is Parcelable or Serializable, and
 * UnsupportedOperationException is thrown otherwise.
 */
package com.soltezo.app.ui.orderInfo.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import java.io.Serializable

data class OrderSummaryFragmentArgs(
    val orderId: String = "",
    val viewFrom: OrderDetailsViewMethod = OrderDetailsViewMethod.ORDER_HISTORY
) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderSummaryFragmentArgs {
            // The bundle gets this class's loader before any read, so it can resolve
            // OrderDetailsViewMethod while unparcelling.
            bundle.classLoader = OrderSummaryFragmentArgs::class.java.classLoader
            val __orderId : String
            if (bundle.containsKey("orderId")) {
                // For example, a bundle with orderId mapped to null throws, while a bundle without
                // the key yields an empty id.
                __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                __orderId = ""
            }
            val __viewFrom : OrderDetailsViewMethod
            if (bundle.containsKey("viewFrom")) {
                // The check looks only at the class, not at the bundle's contents, so every call
                // with this key takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java)) {
                    // bundle.get returns Any?. Casting to the nullable type lets a stored null
                    // reach the elvis operator and throw; a stored value of another type throws
                    // ClassCastException.
                    __viewFrom =
                            bundle.get("viewFrom") as OrderDetailsViewMethod? ?: throw IllegalArgumentException("Argument \"viewFrom\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(OrderDetailsViewMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __viewFrom = OrderDetailsViewMethod.ORDER_HISTORY
            }
            return OrderSummaryFragmentArgs(__orderId, __viewFrom)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderSummaryFragmentArgs {
            // The variable is nullable so the lookup result can be checked. After the throw on
            // null, smart casting lets it pass to the non-null constructor parameter.
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                __orderId = ""
            }
            val __viewFrom : OrderDetailsViewMethod?
            if (savedStateHandle.contains("viewFrom")) {
                if (Parcelable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java)) {
                    __viewFrom = savedStateHandle["viewFrom"]
                    if (__viewFrom == null) {
                        throw IllegalArgumentException("Argument \"viewFrom\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(OrderDetailsViewMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This repeats the constructor default, so a missing key gives the same result
                // from both factories.
                __viewFrom = OrderDetailsViewMethod.ORDER_HISTORY
            }
            return OrderSummaryFragmentArgs(__orderId, __viewFrom)
        }
    }
}
