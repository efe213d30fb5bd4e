package com.soltezo.app.profile.accounts

import com.soltezo.app.api.model.EmailProvider

/**
 * Accepts a provider and does nothing with it.
 */
internal class ConnectedAccountsListLambda4 : (EmailProvider) -> Unit {
    override fun invoke(provider: EmailProvider) {
    }
}
