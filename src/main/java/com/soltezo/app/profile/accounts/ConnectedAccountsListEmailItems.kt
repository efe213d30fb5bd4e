/*
 * Adds the email section to a lazy list: an opening divider, one EmailItem per email entry, and a
 * closing divider, all read from the state when invoke runs.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

internal class ConnectedAccountsListEmailItems(
    private val state: ConnectedAccountsState,
    private val onShowInfoClick: (Any?) -> Unit,
    private val onConnectAccountClick: (Any?) -> Unit,
    private val onDeleteAccountClick: (Any?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Nothing is shown when there are no entries or the list is empty
        val entries = state.emailEntries?.takeIf { it.isNotEmpty() } ?: return
        scope.item { ThickDivider() }
        // Keys come from ConnectedAccountsListEntryKey, so rows keep their identity when entries
        // move; two entries with the same key make the lazy list throw.
        scope.itemsIndexed(entries, key = ConnectedAccountsListEntryKey()) { index, entry ->
            EmailItem(entry, index, onShowInfoClick, onConnectAccountClick, onDeleteAccountClick)
        }
        // The closing divider is added only when at least one entry exists, matching the opening
        // one.
        scope.item { ThickDivider() }
    }
}
