/*
 * Handles the mark-as-delivered button on a warning alert: it logs a DELIVERED tap for the two
 * tracking alerts, then toggles the shipment's delivered state.
 */
package com.soltezo.app.ui.orderInfo.summary

import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.tracker.model.WarningAlert
import kotlinx.coroutines.launch

class WarningMarkAsDeliveredAction(
    private val viewModel: OrderSummaryViewModel,
	  private val shipmentId: String,
    private val alert: WarningAlert,
) : () -> Unit {
  override fun invoke() {
    val orderId = viewModel.args.orderId
    if (alert == WarningAlert.INVALID_TRACKING) {
      viewModel.tappedEvent(TappedAction.DELIVERED)
    } else if (alert == WarningAlert.TRACKING_HIDDEN) {
      viewModel.tappedEvent(TappedAction.DELIVERED)
    }
	  // The toggle runs on the IO dispatcher in viewModelScope, so invoke returns at once and the
	  // work is cancelled when the view model is cleared.
	  viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
		  viewModel.toggleMarkedAsDelivered(shipmentId, orderId)
	  }
  }
}
