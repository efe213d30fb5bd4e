package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable

/**
 * Captures the state, four callbacks and a final action so AccountsList is composed with them.
 */
internal class ConnectedAccountsListEmailListContent(
    private val state: ConnectedAccountsState,
    private val action1: (Any?) -> Unit,
    private val action2: (Any?) -> Unit,
    private val action3: (Any?) -> Unit,
    private val action4: (Any?) -> Unit,
    private val onAction: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EmailList(state, action1, action2, action3, action4, onAction)
    }
}
