/*
 * Renders one lazy-list row per index by passing the item at that index, the index and the three
 * click callbacks to EmailItem.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.soltezo.app.api.model.Email

class ConnectedAccountsListItemContent(
    private val items: List<Any?>,
    private val onShowInfoClick: (Any) -> Unit,
    private val onConnectEmailClick: (Email) -> Unit,
    private val onDeleteEmailClick: (Any) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every item must be an EmailEntry; any other value fails this cast.
        val entry = items[index] as EmailEntry
        EmailItem(entry, index, onShowInfoClick, onConnectEmailClick, onDeleteEmailClick)
    }
}
