package com.soltezo.app.ui.resolve.shippingDetails

import kotlinx.coroutines.flow.update

// Points the UI state's navigation at closing the claim flow.
class CloseClaimStateUpdate(
    private val viewModel: VerifyShippingDetailsViewModel,
) : () -> Unit {

    override operator fun invoke() {
        // update retries its copy atomically, so concurrent changes to other fields survive.
        viewModel._uiState.update {
            it.copy(
                navigateTo = VerifyShippingDetailsNavigation.CloseClaim,
            )
        }
    }
}
