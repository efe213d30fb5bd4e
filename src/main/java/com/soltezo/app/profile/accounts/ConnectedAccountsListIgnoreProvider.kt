/*
 * A provider callback with an empty body, so any provider passed in is ignored.
 */
package com.soltezo.app.profile.accounts

import com.soltezo.app.api.model.EmailProvider

internal class ConnectedAccountsListIgnoreProvider : (EmailProvider) -> Unit {
    override fun invoke(provider: EmailProvider) {
    }
}
