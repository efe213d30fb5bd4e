/*
 * Declares the one method that injects dependencies into ClaimSummaryFragment.
 */
package com.soltezo.app.ui.resolve.issueSummary;

public interface ClaimSummaryFragment_GeneratedInjector {
    void injectClaimSummaryFragment(ClaimSummaryFragment claimSummaryFragment);
}
