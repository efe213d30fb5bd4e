/*
 * Callback that ignores the email it receives and tells the view model OAuth succeeded.
 */
package com.soltezo.app.ui.mapv2

class HandleGmailOAuthSuccess(private val fragment: MapV2Fragment) : Function1<String?, Unit> {
    override fun invoke(email: String?) {
        fragment.mapV2ViewModel.handleOAuthSuccess()
    }
}
