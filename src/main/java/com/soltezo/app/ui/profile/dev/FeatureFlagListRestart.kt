/*
 * Calls FeatureFlagList again with the same column scope, state and click handler, passing the
 * stored changed flags with bit 0 set through updateChangedFlags; the int argument is ignored.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.soltezo.app.api.featureFlag.DeveloperFeatureFlag

internal class FeatureFlagListRestart(
	private val scope: ColumnScope,
	private val state: FeatureFlagState,
	private val onClick: (DeveloperFeatureFlag) -> Unit,
	private val changed: Int
): (Composer?, Int) -> Unit {
	override fun invoke(
		composer: Composer?,
		unused: Int
	) {
		FeatureFlagList(
			scope,
			state,
			onClick,
			composer,
			updateChangedFlags(changed or 1)
		)
	}
}
