/*
 * Immutable snapshot of the screen's state, with an empty name and no flow by default.
 */
package com.soltezo.app.ui.resolve.claimBlocking.didYourPackageArrive

import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow

data class DidYourPackageArriveUiState(
    val merchantName: String = "",
    val claimDeflectionFlow: ClaimDeflectionFlow? = null,
)
