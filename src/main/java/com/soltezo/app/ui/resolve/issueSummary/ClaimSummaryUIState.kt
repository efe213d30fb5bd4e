/*
 * Immutable screen state: issueDetails stays null until it is loaded, and pageState starts at
 * LOADING.
 */
package com.soltezo.app.ui.resolve.issueSummary

import com.soltezo.app.resolve.model.IssueDetails

data class ClaimSummaryUIState(
    val issueDetails: IssueDetails? = null,
    val pageState: ClaimSummaryPageState = ClaimSummaryPageState.LOADING
)
