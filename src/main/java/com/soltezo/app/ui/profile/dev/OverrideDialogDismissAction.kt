/*
 * Hides the override dialog by emitting null as its flag.
 */
package com.soltezo.app.ui.profile.dev

internal class OverrideDialogDismissAction(
	private val model: FeatureFlagsViewModel
): () -> Unit {
	override fun invoke() {
		model._showOverrideDialog.tryEmit(null)
	}
}
