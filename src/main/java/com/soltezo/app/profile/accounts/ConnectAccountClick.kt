/*
 * Click handler with no arguments that passes the bound entry's email to the connect callback.
 */
package com.soltezo.app.profile.accounts

import com.soltezo.app.api.model.Email

class ConnectAccountClick(
    private val onConnectAccount: (Email) -> Unit,
    private val item: EmailEntry
) : () -> Unit {
    override fun invoke() {
        onConnectAccount(item.email)
    }
}
