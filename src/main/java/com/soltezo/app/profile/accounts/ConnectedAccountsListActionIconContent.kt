package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable

internal class ConnectedAccountsListActionIconContent(
    private val value1: Int,
    private val onClick: () -> Unit,
    private val value2: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // value2 is passed before onClick, unlike the constructor order.
        ActionIcon(value1, value2, onClick)
    }
}
