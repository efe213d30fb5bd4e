/*
 * Calls OverrideDialog again with the same flag and its dismiss, reset and enable callbacks,
 * passing the stored changed flags with bit 0 set; the enable callback takes a flag type and two
 * strings.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.soltezo.app.api.featureFlag.DeveloperFeatureFlag
import com.soltezo.app.api.featureFlag.FeatureFlagType

internal class OverrideDialogRestart(
	private val flag: DeveloperFeatureFlag,
	private val onDismiss: () -> Unit,
	private val onReset: () -> Unit,
	private val onEnable: (FeatureFlagType, String, String) -> Unit,
	private val changed: Int
): (Composer?, Int) -> Unit {
	override fun invoke(
		composer: Composer?,
		unused: Int
	) {
		OverrideDialog(
			flag,
			onDismiss,
			onReset,
			onEnable,
			composer,
			updateChangedFlags(changed or 1)
		)
	}
}
