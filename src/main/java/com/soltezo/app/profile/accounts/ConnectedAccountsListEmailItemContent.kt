package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable

/**
 * Captures one entry and its position so AccountItem can be composed later.
 */
internal class ConnectedAccountsListEmailItemContent(
    private val entry: AccountEntry,
    private val index: Int,
    private val action1: (Any?) -> Unit,
    private val action2: (Any?) -> Unit,
    private val action3: (Any?) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EmailItem(entry as EmailEntry, index, action1, action2, action3)
    }
}
