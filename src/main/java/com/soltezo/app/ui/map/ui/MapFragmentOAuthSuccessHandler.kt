/*
 * Forwards a successful OAuth result to the view model; the received string is not used.
 */
package com.soltezo.app.ui.map.ui

class MapFragmentOAuthSuccessHandler(val fragment: MapFragment) : (String) -> Unit {
    override fun invoke(accountIdAndEmail: String) {
        fragment.viewModel.handleOAuthSuccess()
    }
}
