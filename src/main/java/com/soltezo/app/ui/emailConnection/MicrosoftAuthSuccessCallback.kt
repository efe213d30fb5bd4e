/*
 * Callable that runs the view model's post-connection routing when invoked.
 */
package com.soltezo.app.ui.emailConnection

class MicrosoftAuthSuccessCallback(private val viewModel: ProviderLandingViewModel) : () -> Unit {
    override fun invoke() = viewModel.determineConnectionSuccessfulDirection()
}
