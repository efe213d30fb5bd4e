/*
 * Captures an enabled flag and a click handler so DeleteButton can be passed around as a
 * parameterless composable.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable

internal class ConnectedAccountsListDeleteButtonContent(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DeleteButton(enabled, onClick)
    }
}
