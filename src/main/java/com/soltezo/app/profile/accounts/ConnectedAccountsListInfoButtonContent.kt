/*
 * Captures an enabled flag and a click handler, rendering InfoButton with them each time it is
 * composed.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable

internal class ConnectedAccountsListInfoButtonContent(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        InfoButton(enabled, onClick)
    }
}
