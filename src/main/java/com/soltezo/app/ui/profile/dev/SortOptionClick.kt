/*
 * Calls the select callback with the sort option bound at construction.
 */
package com.soltezo.app.ui.profile.dev

import com.soltezo.app.api.featureFlag.SortOption

internal class SortOptionClick(
	private val onSelect: (SortOption) -> Unit,
	private val option: SortOption
): () -> Unit {
	override fun invoke() {
		onSelect(option)
	}
}
