/*
 * Holds the values the hang tight screen formats into its text; a null flow selects the fallback
 * wording.
 */
package com.soltezo.app.ui.resolve.claimBlocking.hangTight

import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow

data class HangTightUiState(
    val merchantName: String = "",
    val claimFileWindowStart: String = "",
    val trackingNumber: String = "",
    val claimDeflectionFlow: ClaimDeflectionFlow? = null,
)
