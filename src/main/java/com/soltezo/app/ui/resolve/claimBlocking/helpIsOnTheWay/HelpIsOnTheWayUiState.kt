/*
 * Holds the values the screen reads; its defaults are two empty strings and a null flow, which
 * shows no title or description text.
 */
package com.soltezo.app.ui.resolve.claimBlocking.helpIsOnTheWay

import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow

data class HelpIsOnTheWayUiState(
    val merchantName: String = "",
    val claimFileWindowStart: String = "",
    val claimDeflectionFlow: ClaimDeflectionFlow? = null
)
