/*
 * Hides the override dialog, then clears the override the model holds for the bound flag's type.
 */
package com.soltezo.app.ui.profile.dev

import com.soltezo.app.api.featureFlag.DeveloperFeatureFlag

internal class OverrideResetAction(
	private val model: FeatureFlagsViewModel,
	private val flag: DeveloperFeatureFlag
): () -> Unit {
	override fun invoke() {
		model._showOverrideDialog.tryEmit(null)
		
		model.resetOverride(flag.type)
	}
}
