package com.soltezo.app.profile.accounts

import com.soltezo.app.api.model.Email

/**
 * Email callback that does nothing.
 */
object ConnectedAccountsListEmailIgnore5: (Email) -> Unit {
    /**
     * Does nothing, so it can be called with any email.
     */
    override fun invoke(email: Email) {}
}
