/*
 * Sets the view model's navigateTo to ReviewClaimDetails when invoked, as a function object
 * created for each call.
 */
package com.soltezo.app.ui.resolve.shippingDetails

import kotlinx.coroutines.flow.update

class SelectReviewClaimDetails(private val viewModel: EditShippingDetailsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel._uiState.update {
            it.copy(
                navigateTo = EditShippingDetailsNavigation.ReviewClaimDetails
            )
        }
    }
}
