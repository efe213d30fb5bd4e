/*
 * Editor screen state, defaulting to loading with empty details.
 */
package com.soltezo.app.ui.resolve.reviewClaim.editClaimDetails

data class EditClaimDetailsUiState(
    val isLoading: Boolean = true,
    val initialDetails: String = ""
)
