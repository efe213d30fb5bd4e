/*
 * Ignores the received string and tells the fragment's view model that OAuth succeeded.
 */
package com.soltezo.app.ui.map.ui

class OAuthSuccessHandler(private val fragment: MapFragment) : (String) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") value: String) {
        fragment.viewModel.handleOAuthSuccess()
    }
}
