package com.soltezo.app.profile.accounts

import com.soltezo.app.api.model.EmailProvider

internal class ConnectedAccountsListProviderClick(
    private val entry: AccountEntry,
    private val onProvider: (EmailProvider) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Only email entries carry a provider; any other entry type throws.
        when (entry) {
            is EmailEntry -> onProvider(entry.email.provider)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
