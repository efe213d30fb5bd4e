/*
 * Handles closing a warning alert by logging a CLOSE tap on the view model; it navigates nowhere
 * and changes no state. Each instance is bound to the single alert given at construction.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.tracker.model.WarningAlert

class WarningCloseAction(
    private val viewModel: OrderSummaryViewModel,
	  private val alert: WarningAlert,
) : () -> Unit {
  override fun invoke() {
	  // Each of the four alerts logs CLOSE.
	  when (alert) {
		  WarningAlert.INVALID_TRACKING -> { viewModel.tappedEvent(TappedAction.CLOSE) }
		  WarningAlert.TRACKING_HIDDEN -> { viewModel.tappedEvent(TappedAction.CLOSE) }
		  WarningAlert.ORDER_CANCELED_BY_MERCHANT -> { viewModel.tappedEvent(TappedAction.CLOSE) }
		  WarningAlert.ORDER_CANCELED_BY_EMAIL -> { viewModel.tappedEvent(TappedAction.CLOSE) }
	  }
  }
}
