/*
 * Packs the connected accounts state and five user-action callbacks into one composable that
 * renders EmailList when invoked.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable

internal class ConnectedAccountsListEmailListContent(
    private val state: ConnectedAccountsState,
    private val onShowInfoClick: (Any?) -> Unit,
    private val onAddAccountClick: (Any?) -> Unit,
    private val onConnectAccountClick: (Any?) -> Unit,
    private val onDeleteAccountClick: (Any?) -> Unit,
    private val onPrivacyClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments go through in constructor order; EmailList decides how each callback is used.
        EmailList(state, onShowInfoClick, onAddAccountClick, onConnectAccountClick, onDeleteAccountClick, onPrivacyClick)
    }
}
