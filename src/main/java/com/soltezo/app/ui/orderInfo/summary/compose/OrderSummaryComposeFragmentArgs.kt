/*
 * Carries the order summary screen's three navigation arguments and rebuilds them from either a
 * Bundle or a SavedStateHandle. Both factories read the same keys and use the same defaults when a
 * key is absent: an empty orderId, ORDER_HISTORY and true. A key that is present but holds null is
 * rejected with IllegalArgumentException. The one exception is the boolean in the Bundle path,
 * which is read through getBoolean. equals, hashCode and toString cover all three fields.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import java.io.Serializable

class OrderSummaryComposeFragmentArgs(
	public val orderId: String = "",
	public val viewFrom: OrderDetailsViewMethod = OrderDetailsViewMethod.ORDER_HISTORY,
	public val isInternalNavigationEnabled: Boolean = true
) : NavArgs {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Requires the exact same runtime class before comparing the fields one by one.
		if (other == null || this::class != other::class) return false

		other as OrderSummaryComposeFragmentArgs

		if (orderId != other.orderId) return false
		if (viewFrom != other.viewFrom) return false
		if (isInternalNavigationEnabled != other.isInternalNavigationEnabled) return false

		return true
	}

	override fun hashCode(): Int {
		// Folds each field in declaration order as 31 * result + hash, so args that are equal
		// under equals always hash the same.
		var result = orderId.hashCode()
		result = 31 * result + viewFrom.hashCode()
		result = 31 * result + isInternalNavigationEnabled.hashCode()
		return result
	}

	override fun toString(): String {
		return "OrderSummaryComposeFragmentArgs(" +
				"orderId=$orderId" +
				", viewFrom=$viewFrom" +
				", isInternalNavigationEnabled=$isInternalNavigationEnabled" +
				")"
	}

	public companion object {
		@JvmStatic
		public fun fromBundle(bundle: Bundle): OrderSummaryComposeFragmentArgs {
			// Sets the loader that Bundle uses when unparcelling stored values, so the enum stored
			// under viewFrom can be resolved.
			bundle.setClassLoader(OrderSummaryComposeFragmentArgs::class.java.classLoader)
			val __orderId : String?
			if (bundle.containsKey("orderId")) {
				__orderId = bundle.getString("orderId")
				if (__orderId == null) {
					throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
				}
			} else {
				__orderId = ""
			}

			val __viewFrom : OrderDetailsViewMethod?
			if (bundle.containsKey("viewFrom")) {
				if (Parcelable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java) ||
						Serializable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java)) {
					// The stored object is cast to the enum, so a value of any other type fails
					// with ClassCastException.
					__viewFrom = bundle.get("viewFrom") as OrderDetailsViewMethod?
				} else {
					throw UnsupportedOperationException(OrderDetailsViewMethod::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__viewFrom == null) {
					throw IllegalArgumentException("Argument \"viewFrom\" is marked as non-null but was passed a null value.")
				}
			} else {
				__viewFrom = OrderDetailsViewMethod.ORDER_HISTORY
			}

			val __isInternalNavigationEnabled : Boolean
			__isInternalNavigationEnabled = if (bundle.containsKey("isInternalNavigationEnabled")) {
				// getBoolean returns false when the mapped value is null or not a Boolean, so
				// unlike the SavedStateHandle path this never throws.
				bundle.getBoolean("isInternalNavigationEnabled")
			} else {
				true
			}

			return OrderSummaryComposeFragmentArgs(__orderId, __viewFrom, __isInternalNavigationEnabled)
		}

		/**
		 * Mirrors fromBundle over a SavedStateHandle, with the same keys, defaults and null
		 * rejection.
		 */
		@JvmStatic
		public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				OrderSummaryComposeFragmentArgs {
			val __orderId : String?
			if (savedStateHandle.contains("orderId")) {
				__orderId = savedStateHandle.get<String?>("orderId")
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
					__viewFrom = savedStateHandle.get<OrderDetailsViewMethod?>("viewFrom")
				} else {
					throw UnsupportedOperationException(OrderDetailsViewMethod::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__viewFrom == null) {
					throw IllegalArgumentException("Argument \"viewFrom\" is marked as non-null but was passed a null value")
				}
			} else {
				__viewFrom = OrderDetailsViewMethod.ORDER_HISTORY
			}

			val __isInternalNavigationEnabled : Boolean?
			__isInternalNavigationEnabled = if (savedStateHandle.contains("isInternalNavigationEnabled")) {
				// A stored null cannot become a primitive Boolean, so it throws rather than
				// falling back to true.
				savedStateHandle.get<Boolean?>("isInternalNavigationEnabled")
				?: throw IllegalArgumentException("Argument \"isInternalNavigationEnabled\" of type boolean does not support null values")
			} else {
				true
			}

			return OrderSummaryComposeFragmentArgs(__orderId, __viewFrom, __isInternalNavigationEnabled)
		}
	}
}
