/*
 * Builds the navigation action from order search to the order summary graph. The companion factory
 * wraps its arguments in a private data class. That class's arguments bundle stores orderId,
 * viewFrom and isInternalNavigationEnabled under matching keys. viewFrom is written as Parcelable
 * or Serializable, depending on which interface OrderDetailsViewMethod implements.
 */
package com.soltezo.app.ui.orderSearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soltezo.app.R
import com.soltezo.app.analytics.events.OrderDetailsViewMethod
import java.io.Serializable

class OrderSearchFragmentDirections private constructor() {
  private data class ToOrderSummaryNavGraph(
    val orderId: String,
    val viewFrom: OrderDetailsViewMethod,
    public val isInternalNavigationEnabled: Boolean = true
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.to_orderSummaryNavGraph

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putString("orderId", this.orderId)
        // The check runs on the class and not the value, so every call takes the same branch. A
        // Kotlin enum implements Serializable through java.lang.Enum and would take the second
        // branch.
        if (Parcelable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java)) {
          __result.putParcelable("viewFrom", this.viewFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderDetailsViewMethod::class.java)) {
          __result.putSerializable("viewFrom", this.viewFrom as Serializable)
        } else {
          throw UnsupportedOperationException(OrderDetailsViewMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putBoolean("isInternalNavigationEnabled", this.isInternalNavigationEnabled)
        return __result
      }
  }

  companion object {
    /**
     * isInternalNavigationEnabled defaults to true here, matching the data class default.
     */
    public fun toOrderSummaryNavGraph(
      orderId: String,
      viewFrom: OrderDetailsViewMethod,
      isInternalNavigationEnabled: Boolean = true
    ): NavDirections = ToOrderSummaryNavGraph(orderId, viewFrom, isInternalNavigationEnabled)
  }
}
