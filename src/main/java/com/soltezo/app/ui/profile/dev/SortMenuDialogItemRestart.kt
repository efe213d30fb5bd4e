/*
 * Calls SortMenuDialogItem again for one sort option with the same state and select callback,
 * passing the stored changed flags with bit 0 set through updateChangedFlags.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.soltezo.app.api.featureFlag.SortOption

internal class SortMenuDialogItemRestart(
	private val option: SortOption,
	private val state: FeatureFlagState,
	private val onSelect: (SortOption) -> Unit,
	private val changed: Int
): (Composer?, Int) -> Unit {
	override fun invoke(
		composer: Composer?,
		unused: Int
	) {
		SortMenuDialogItem(
			option,
			state,
			onSelect,
			composer,
			updateChangedFlags(changed or 1)
		)
	}
}
