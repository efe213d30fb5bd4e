/*
 * Handles the remove choice in the parser cancellation popup: it logs the tap first, then removes
 * the order on the IO dispatcher in viewModelScope.
 */
package com.soltezo.app.ui.orderInfo.summary

import androidx.lifecycle.viewModelScope
import com.soltezo.app.analytics.events.TappedAction
import kotlinx.coroutines.launch

class WarningRemoveOrderAction(
    private val viewModel: OrderSummaryViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.tappedEvent(TappedAction.TRACKING_CANCELED_BY_PARSER_POPUP_REMOVE)
    viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
      viewModel.removeOrder()
    }
  }
}
