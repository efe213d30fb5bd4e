/*
 * Binds one account row's entry, its position and three click callbacks, then renders EmailItem
 * with them when composed.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable

internal class ConnectedAccountsListEmailItemContent(
    private val entry: AccountEntry,
    private val index: Int,
    private val onShowInfoClick: (Any?) -> Unit,
    private val onConnectAccountClick: (Any?) -> Unit,
    private val onDeleteAccountClick: (Any?) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The cast throws ClassCastException for any AccountEntry that is not an EmailEntry, so
        // only email entries may be passed in.
        EmailItem(entry as EmailEntry, index, onShowInfoClick, onConnectAccountClick, onDeleteAccountClick)
    }
}
