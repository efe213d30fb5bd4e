/*
 * Provides the one navigation action from the compose order summary screen into the order summary
 * nav graph, passing orderId, viewFrom and the flag through unchanged.
 */
package com.soltezo.app.ui.orderInfo.summary.compose

import com.soltezo.app.OrderSummaryNavGraphDirections
import com.soltezo.app.analytics.events.OrderDetailsViewMethod

internal class OrderSummaryComposeFragmentDirections private constructor() {
  companion object {
    public fun toOrderSummaryNavGraph(
      orderId: String,
      viewFrom: OrderDetailsViewMethod,
      isInternalNavigationEnabled: Boolean = true
    ): OrderSummaryNavGraphDirections.ToOrderSummaryNavGraph =
        OrderSummaryNavGraphDirections.ToOrderSummaryNavGraph(orderId, viewFrom, isInternalNavigationEnabled)
  }
}
