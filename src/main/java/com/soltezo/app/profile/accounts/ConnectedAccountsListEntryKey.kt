/*
 * Supplies lazy list item keys by returning each entry's own key and ignoring its index.
 */
package com.soltezo.app.profile.accounts

internal class ConnectedAccountsListEntryKey : (Int, AccountEntry) -> Any {
    override fun invoke(
        index: Int,
        item: AccountEntry,
    ): Any {
        return item.key
    }
}
