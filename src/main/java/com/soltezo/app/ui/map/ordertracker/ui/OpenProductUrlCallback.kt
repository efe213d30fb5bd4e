/*
 * Routes a product link: a non-blank link flagged isAmazonLink is emitted to
 * viewModel._navigateToAmazon, any other non-blank link becomes a web navigation direction, and a
 * blank or whitespace-only link does nothing.
 */
package com.soltezo.app.ui.map.ordertracker.ui

import com.soltezo.app.ui.WebFragmentDirections

class OpenProductUrlCallback(
    val viewModel: OrderTrackingBottomSheetViewModel
) : (String, Boolean) -> Unit {

    override fun invoke(productUrl: String, isAmazonLink: Boolean) {
        if (isAmazonLink && !productUrl.isBlank()) {
            viewModel._navigateToAmazon.tryEmit(productUrl)
        } else if (!productUrl.isBlank()) {
            viewModel._nav.value = WebFragmentDirections.toWebNavGraph(productUrl, "")
        }
    }
}
