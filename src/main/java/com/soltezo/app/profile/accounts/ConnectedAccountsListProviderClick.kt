package com.soltezo.app.profile.accounts

import com.soltezo.app.api.model.EmailProvider

internal class ConnectedAccountsListProviderClick(
    private val entry: AccountEntry,
    private val onProvider: (EmailProvider) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Only email entries carry a provider; any other entry type throws.
        when (val entry2 = entry) {
            is EmailEntry -> onProvider(entry2.email.provider)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
