/*
 * Handles the merchant-website button on a warning alert. It logs GO_TO_MERCHANT_WEBSITE for
 * TRACKING_HIDDEN and ORDER_CANCELED_BY_MERCHANT, then opens the shipment's tracking URL in the
 * in-app web graph.
 */
package com.soltezo.app.ui.orderInfo.summary

import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.core.model.Event
import com.soltezo.app.database.model.Shipment
import com.soltezo.app.tracker.model.WarningAlert
import com.soltezo.app.ui.WebFragmentDirections

class WarningMerchantLoginAction(
    private val viewModel: OrderSummaryViewModel,
	  private val alert: WarningAlert,
    private val shipmentToOpen: Shipment?,
) : () -> Unit {
  override fun invoke() {
	  when (alert) {
		  WarningAlert.TRACKING_HIDDEN -> { viewModel.tappedEvent(TappedAction.GO_TO_MERCHANT_WEBSITE) }
		  WarningAlert.ORDER_CANCELED_BY_MERCHANT -> { viewModel.tappedEvent(TappedAction.GO_TO_MERCHANT_WEBSITE) }
		  else -> {  }
	  }
	  val shipment = shipmentToOpen
	  // With no shipment or no tracking URL the tap may still be logged, but nothing opens.
	  if (shipment != null) {
		  val url = shipment.trackingUrl
		  if (url != null) {
			  viewModel._navigation.postValue(Event(WebFragmentDirections.Companion.toWebNavGraph(url, "")))
		  }
	  }
  }
}
