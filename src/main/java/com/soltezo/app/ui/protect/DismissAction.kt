/*
 * Wraps the dismiss button as a no-argument function: invoking it reports the current selection
 * with ProtectCTAAction.DISMISS to model.pppMonitoring, and only then writes Unit to the model's
 * _navClose.
 */
package com.soltezo.app.ui.protect

import com.soltezo.app.analytics.events.ProtectCTAAction

private class DismissAction(
    private val model: ProtectBottomSheetViewModel,
    private val buttonLabel: String,
) : () -> Unit {
    override fun invoke() {
        val eventInfo = model.baseEventInfo
        val hoursRemaining = ProtectBottomSheetViewModel.getHoursRemainingToPurchase(model.uiState.value.orderInfo)
        // With no protection selected, coverage and premium become empty strings, so dismissing
        // still reports.
        val protectValues = model.uiState.value.selectedProtectionValue?.coverageCent?.toString().orEmpty()
        val premium = model.uiState.value.selectedProtectionValue?.premiumCent?.toString().orEmpty()
        model.pppMonitoring.pppPurchaseDetailsButtonClicked(eventInfo, hoursRemaining, protectValues, premium, buttonLabel, ProtectCTAAction.DISMISS)
        model._navClose.value = Unit
    }
}
