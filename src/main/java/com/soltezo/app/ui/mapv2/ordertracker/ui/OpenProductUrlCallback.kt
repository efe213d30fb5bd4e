/*
 * Opens a product page URL. Amazon links are emitted on _navigateToAmazon and other links become a
 * web view navigation event. A blank URL does nothing in either case, so an Amazon link that is
 * blank never falls through to the web view.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import com.soltezo.app.core.model.Event
import com.soltezo.app.ui.WebFragmentDirections

internal class OpenProductUrlCallback(
    private val viewModel: OrderTrackingBottomSheetViewModel,
) : (String, Boolean) -> Unit {
    override fun invoke(
        pdpUrl: String,
        isAmazon: Boolean,
    ) {
        if (isAmazon && pdpUrl.isNotBlank()) {
            viewModel._navigateToAmazon.tryEmit(pdpUrl)
        } else if (pdpUrl.isNotBlank()) {
            viewModel._nav.postValue(
                Event(
                    WebFragmentDirections.toWebNavGraph(
                        pdpUrl,
                        "",
                    ),
                ),
            )
        }
    }
}
