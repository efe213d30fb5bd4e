package com.soltezo.app.profile.accounts

import com.soltezo.app.api.model.EmailProvider

internal class ConnectedAccountsListProviderClick(
    private val entry: AccountEntry,
    private val onProvider: (EmailProvider) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Only email entries carry a provider; EmailEntry is the one kind of AccountEntry.
        when (entry) {
            is EmailEntry -> onProvider(entry.email.provider)
        }
    }
}
