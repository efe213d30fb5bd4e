/*
 * Adds one lazy-list row per flag in the state, each drawn by FeatureFlagListItem and keyed by its
 * flag type's ordinal.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.foundation.lazy.LazyListScope
import com.soltezo.app.api.featureFlag.DeveloperFeatureFlag

internal class FeatureFlagListContent(
	private val state: FeatureFlagState,
	private val onClick: (DeveloperFeatureFlag) -> Unit
): (LazyListScope) -> Unit {
	override fun invoke(scope: LazyListScope) {
		val size = state.featureFlags.size
		val flags: List<DeveloperFeatureFlag> = state.featureFlags
		val key = FeatureFlagItemTypeKey()
		// Keys must be unique within a lazy list, so the list may hold at most one flag per type.
		scope.items(
			count = flags.size,
			key = { index -> key(index, flags[index]) },
			contentType = { index ->
				flags[index]
				null
			},
			itemContent = { index -> FeatureFlagListItem(index, flags, size, onClick) }
		)
	}
}
