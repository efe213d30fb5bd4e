package com.soltezo.app.analytics.events

/**
 * Labels the two claim summary screens named here through value.
 */
enum class ResolveClaimSummaryScreenName(val value: String) {
    RESOLVE_CLAIM_SUMMARY("Resolve - Claim Summary"),
    TYPEFORM("Typeform")
}
