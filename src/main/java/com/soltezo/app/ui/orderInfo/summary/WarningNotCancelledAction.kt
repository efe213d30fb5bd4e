/*
 * Handles the not-cancelled choice in the parser cancellation popup: it logs the tap, then calls
 * cancelOrder(false) on the IO dispatcher inside viewModelScope.
 */
package com.soltezo.app.ui.orderInfo.summary

import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.TappedAction
import kotlinx.coroutines.launch

class WarningNotCancelledAction(
    private val viewModel: OrderSummaryViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.tappedEvent(TappedAction.TRACKING_CANCELED_BY_PARSER_POPUP_NOT_CANCELLED)
    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
      viewModel.cancelOrder(false)
    }
  }
}
