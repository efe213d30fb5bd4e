/*
 * Forwards a copied order number to the view model's copy handling as an OrderNumber request.
 */
package com.soltezo.app.ui.orderInfo.summary

class OrderSummaryCopyOrderNumberCallback(
    private val viewModel: OrderSummaryViewModel,
) : (String) -> Unit {
  override fun invoke(orderNumber: String) {
    viewModel.handleCopy(OrderSummaryViewModel.CopyType.OrderNumber(orderNumber))
  }
}
