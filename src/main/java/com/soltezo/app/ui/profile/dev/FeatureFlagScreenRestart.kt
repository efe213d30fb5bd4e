/*
 * Calls FeatureFlagScreen again for the view model, passing the mask unchanged and the stored
 * changed flags with bit 0 set.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class FeatureFlagScreenRestart(
	private val model: FeatureFlagsViewModel,
	private val changed: Int,
	private val mask: Int
): (Composer?, Int) -> Unit {
	override fun invoke(
		composer: Composer?,
		unused: Int
	) {
		FeatureFlagScreen(
			model,
			composer,
			updateChangedFlags(changed or 1),
			mask
		)
	}
}
