/*
 * Calls SortOption again in the same row scope with the same state, passing the stored changed
 * flags with bit 0 set.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class SortOptionRestart(
	private val scope: RowScope,
	private val state: FeatureFlagState,
	private val changed: Int
): (Composer?, Int) -> Unit {
	override fun invoke(
		composer: Composer?,
		unused: Int
	) {
		SortOption(
			scope,
			state,
			composer,
			updateChangedFlags(changed or 1)
		)
	}
}
