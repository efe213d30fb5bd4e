/*
 * Hides the override dialog, then enables an override through the model.
 */
package com.soltezo.app.ui.profile.dev

import com.soltezo.app.api.featureFlag.FeatureFlagType

internal class OverrideEnableAction(
	private val model: FeatureFlagsViewModel
): (FeatureFlagType, String, String) -> Unit {
	override fun invoke(
		type: FeatureFlagType,
		treatment: String,
		properties: String
	) {
		model._showOverrideDialog.tryEmit(null)
		
		// The model takes properties first, then type and treatment, unlike this invoke.
		model.enableOverride(properties, type, treatment)
	}
}
