/*
 * Returns every ProtectValues entry as a new list, in the enum's declaration order.
 */
package com.soltezo.app.ui.protect

internal class ProtectValuesProvider : Function0<List<ProtectBottomSheetViewModel.ProtectValues>>
{
	override fun invoke(): List<ProtectBottomSheetViewModel.ProtectValues> {
		return ProtectBottomSheetViewModel.ProtectValues.values().toList()
	}
}
