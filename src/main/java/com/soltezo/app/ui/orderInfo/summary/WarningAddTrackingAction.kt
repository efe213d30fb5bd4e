/*
 * Handles the add-tracking button on a warning alert: it logs the tap for some alerts, then opens
 * the add-tracking screen for the shipment and order.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.OrderSummaryNavGraphDirections
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.core.model.Event
import com.soltezo.app.tracker.model.WarningAlert

class WarningAddTrackingAction(
    private val viewModel: OrderSummaryViewModel,
    private val shipmentId: String?,
	  private val isProtected: Boolean,
	  private val alert: WarningAlert,
) : () -> Unit {
  override fun invoke() {
    val orderId = viewModel.args.orderId
    // Only INVALID_TRACKING and TRACKING_HIDDEN log ADD_TRACKING; any other alert navigates
    // without logging.
    if (alert == WarningAlert.INVALID_TRACKING) {
      viewModel.tappedEvent(TappedAction.ADD_TRACKING)
    } else if (alert == WarningAlert.TRACKING_HIDDEN) {
      viewModel.tappedEvent(TappedAction.ADD_TRACKING)
    }
    viewModel._navigation.postValue(Event(OrderSummaryNavGraphDirections.Companion.toAddTrackingFragment(shipmentId, orderId, isProtected)))
  }
}
