/*
 * Callable that only hides the view model's shared loading indicator.
 */
package com.soltezo.app.ui.emailConnection

class MicrosoftAuthSuccessHideCallback(private val viewModel: ProviderLandingViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.loadingIndicator.hide()
}
