/*
 * Wraps one captured Boolean into a reusable composable that renders ConnectArrow with that flag.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable

internal class ConnectedAccountsListConnectArrowContent(
    private val showConnectButton: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConnectArrow(showConnectButton)
    }
}
