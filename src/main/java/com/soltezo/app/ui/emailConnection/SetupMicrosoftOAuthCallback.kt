/*
 * Callable that marks Microsoft OAuth as available on its view model.
 */
package com.soltezo.app.ui.emailConnection

class SetupMicrosoftOAuthCallback(private val viewModel: ProviderLandingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.microsoftOAuthAvailable = true
    }
}
