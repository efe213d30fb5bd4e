/*
 * Calls FeatureFlagRow again for one flag and its click handler, passing the stored changed flags
 * with bit 0 set through updateChangedFlags.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.soltezo.app.api.featureFlag.DeveloperFeatureFlag

internal class FeatureFlagRowRestart(
	private val flag: DeveloperFeatureFlag,
	private val onClick: (DeveloperFeatureFlag) -> Unit,
	private val changed: Int
): (Composer?, Int) -> Unit {
	override fun invoke(
		composer: Composer?,
		unused: Int
	) {
		FeatureFlagRow(
			flag,
			onClick,
			composer,
			updateChangedFlags(changed or 1)
		)
	}
}
