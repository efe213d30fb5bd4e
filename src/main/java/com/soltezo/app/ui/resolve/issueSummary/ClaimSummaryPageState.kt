/*
 * Tracks whether the claim summary page is loading, showing data or has failed.
 */
package com.soltezo.app.ui.resolve.issueSummary

enum class ClaimSummaryPageState {
    LOADING,
    DONE,
    ERROR
}
