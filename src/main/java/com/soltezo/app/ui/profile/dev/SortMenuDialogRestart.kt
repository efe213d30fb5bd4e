/*
 * Calls SortMenuDialog again with the same state, dismiss and select callbacks, passing the stored
 * changed flags with bit 0 set through updateChangedFlags.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.soltezo.app.api.featureFlag.SortOption

internal class SortMenuDialogRestart(
	private val state: FeatureFlagState,
	private val onDismiss: () -> Unit,
	private val onSelect: (SortOption) -> Unit,
	private val changed: Int
): (Composer?, Int) -> Unit {
	override fun invoke(
		composer: Composer?,
		unused: Int
	) {
		SortMenuDialog(
			state,
			onDismiss,
			onSelect,
			composer,
			updateChangedFlags(changed or 1)
		)
	}
}
