package com.soltezo.app.ui.profile.dev

import com.soltezo.app.api.featureFlag.DeveloperFeatureFlag

// Keys each list row by the ordinal of its flag type.
internal class FeatureFlagItemTypeKey: (Int, DeveloperFeatureFlag) -> Any {
	/**
	 * The index is ignored, so each flag type must appear only once, because lazy list keys must
	 * be unique.
	 */
	override fun invoke(
		index: Int,
		flag: DeveloperFeatureFlag
	): Any = flag.type.ordinal
}
