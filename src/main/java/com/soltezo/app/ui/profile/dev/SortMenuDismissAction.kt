/*
 * Hides the sort menu by emitting false to the model's flow.
 */
package com.soltezo.app.ui.profile.dev

internal class SortMenuDismissAction(
	private val model: FeatureFlagsViewModel
): () -> Unit {
	override fun invoke() {
		model._showSortOptions.tryEmit(false)
	}
}
