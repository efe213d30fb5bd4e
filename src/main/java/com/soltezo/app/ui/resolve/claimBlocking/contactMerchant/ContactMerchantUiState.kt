/*
 * Immutable screen state whose defaults, an empty name and a null flow, mean no claim data yet.
 */
package com.soltezo.app.ui.resolve.claimBlocking.contactMerchant

import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow

data class ContactMerchantUiState(
    val merchantName: String = "",
    val claimDeflectionFlow: ClaimDeflectionFlow? = null
)
