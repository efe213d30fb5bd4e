/*
 * Calls the given click handler with the flag bound at construction.
 */
package com.soltezo.app.ui.profile.dev

import com.soltezo.app.api.featureFlag.DeveloperFeatureFlag

internal class FeatureFlagClick(
	private val onClick: (DeveloperFeatureFlag) -> Unit,
	private val flag: DeveloperFeatureFlag
): () -> Unit {
	override fun invoke() {
		onClick(flag)
	}
}
