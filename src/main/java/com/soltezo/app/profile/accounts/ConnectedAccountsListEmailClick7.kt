/*
 * Zero-argument click callback that reads the email from its bound entry and hands it to onEmail.
 */
package com.soltezo.app.profile.accounts

import com.soltezo.app.api.model.Email

class ConnectedAccountsListEmailClick7(
    private val entry: AccountEntry,
    private val onEmail: (Email) -> Unit
) : () -> Unit {
    override fun invoke() {
        val email = when (entry) {
            is EmailEntry -> entry.email
        }
        onEmail(email)
    }
}
