/*
 * Shows the override dialog for a flag by emitting it to the model's dialog flow.
 */
package com.soltezo.app.ui.profile.dev

import com.soltezo.app.api.featureFlag.DeveloperFeatureFlag

internal class OverrideDialogOpenAction(
	private val model: FeatureFlagsViewModel
): (DeveloperFeatureFlag) -> Unit {
	override fun invoke(flag: DeveloperFeatureFlag) {
		model._showOverrideDialog.tryEmit(flag)
	}
}
