/*
 * Builds ProtectBottomSheetArgs by reflectively calling its static fromSavedStateHandle with the
 * view model's handle (null receiver) and casting the returned object.
 */
package com.soltezo.app.ui.protect

import androidx.lifecycle.SavedStateHandle

internal class ProtectBottomSheetArgsLoader(private val model: ProtectBottomSheetViewModel) :
	Function0<ProtectBottomSheetArgs>
{
	override fun invoke() =
		ProtectBottomSheetArgs::class.java.getMethod(
			"fromSavedStateHandle",
			SavedStateHandle::class.java,
		).invoke(null, model.handle) as ProtectBottomSheetArgs
}
