/*
 * Click handler with no arguments that passes the bound entry's email provider to the info
 * callback.
 */
package com.soltezo.app.profile.accounts

import com.soltezo.app.api.model.EmailProvider

class ShowInfoClick(
    private val onShowInfo: (EmailProvider) -> Unit,
    private val item: EmailEntry
) : () -> Unit {
    override fun invoke() {
        onShowInfo(item.email.provider)
    }
}
