/*
 * Forwards a two-string copy request to the view model as a DevValue copy type.
 */
package com.soltezo.app.ui.orderInfo.summary

class OrderSummaryCopyDevValueCallback(
    private val viewModel: OrderSummaryViewModel,
) : (String, String) -> Unit {
  override fun invoke(itemCopied: String, textToCopy: String) {
    viewModel.handleCopy(OrderSummaryViewModel.CopyType.DevValue(itemCopied, textToCopy))
  }
}
