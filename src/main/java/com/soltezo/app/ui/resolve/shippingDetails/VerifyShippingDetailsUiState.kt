/*
 * Screen data for shipping details, plus an optional pending navigation target.
 */
package com.soltezo.app.ui.resolve.shippingDetails

import com.soltezo.app.ui.compose.resolve.ResolveProductCarouselItem

data class VerifyShippingDetailsUiState(
    val fullName: String,
    val addressLine1: String,
    val addressLine2: String,
    val phone: String,
    val numberOfItems: Int,
    val products: List<ResolveProductCarouselItem>,
    val navigateTo: VerifyShippingDetailsNavigation?,
) {
    /**
     * Blank strings, zero items, no products and no navigation; this is the view model's initial
     * state.
     */
    constructor() : this("", "", "", "", 0, emptyList(), null)
}
