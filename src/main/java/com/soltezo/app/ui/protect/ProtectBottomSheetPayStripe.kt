/*
 * Emits the chosen option's premiumCent amount through _showStripe from a suspending call.
 */
package com.soltezo.app.ui.protect

internal suspend fun ProtectBottomSheetViewModel.emitStripeFor(
	protectValue: ProtectBottomSheetViewModel.ProtectValues,
)
{
	_showStripe.emit(protectValue.premiumCent)
}
