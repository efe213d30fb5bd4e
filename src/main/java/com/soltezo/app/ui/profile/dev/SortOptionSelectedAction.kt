/*
 * Hides the sort menu, then hands the chosen option to the model's sortSelected.
 */
package com.soltezo.app.ui.profile.dev

import com.soltezo.app.api.featureFlag.SortOption

internal class SortOptionSelectedAction(
	private val model: FeatureFlagsViewModel
): (SortOption) -> Unit {
	override fun invoke(
		option: SortOption
	) {
		model._showSortOptions.tryEmit(false)
		
		model.sortSelected(option)
	}
}
