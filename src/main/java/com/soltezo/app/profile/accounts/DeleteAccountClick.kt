/*
 * Click handler with no arguments that passes the bound entry's email to the delete callback.
 */
package com.soltezo.app.profile.accounts

import com.soltezo.app.api.model.Email

class DeleteAccountClick(
    private val onDeleteAccount: (Email) -> Unit,
    private val item: EmailEntry
) : () -> Unit {
    override fun invoke() {
        onDeleteAccount(item.email)
    }
}
