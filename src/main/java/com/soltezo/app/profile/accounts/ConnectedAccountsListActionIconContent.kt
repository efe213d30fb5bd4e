package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable

internal class ConnectedAccountsListActionIconContent(
    private val drawableRes: Int,
    private val onClick: () -> Unit,
    private val contentDescription: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // contentDescription is passed before onClick, unlike the constructor order.
        ActionIcon(drawableRes, contentDescription, onClick)
    }
}
