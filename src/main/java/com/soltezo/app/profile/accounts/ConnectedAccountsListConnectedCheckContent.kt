/*
 * Holds a width and a height and, when invoked as a composable, draws ConnectedCheck at exactly
 * that size.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class ConnectedAccountsListConnectedCheckContent(
    private val width: Dp,
    private val height: Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConnectedCheck(width, height)
    }
}
