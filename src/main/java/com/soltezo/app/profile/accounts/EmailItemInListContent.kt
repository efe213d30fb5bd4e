/*
 * Item content for a lazy list that takes the item scope and an index, looks up the entry in the
 * captured list, and renders EmailItem. It passes the index as the item's position, along with the
 * shared callbacks. The scope argument is never read.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.soltezo.app.api.model.Email
import com.soltezo.app.api.model.EmailProvider

class EmailItemInListContent(
    private val items: List<EmailEntry>,
    private val onShowInfoClick: (EmailProvider) -> Unit,
    private val onConnectAccountClick: (Email) -> Unit,
    private val onDeleteAccountClick: (Email) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, so this list must match the one the lazy list was sized
        // from; otherwise this throws IndexOutOfBoundsException.
        val item = items[index]
        EmailItem(
            entry = item,
            index = index,
            onShowInfoClick = onShowInfoClick,
            onConnectAccountClick = onConnectAccountClick,
            onDeleteAccountClick = onDeleteAccountClick
        )
    }
}
