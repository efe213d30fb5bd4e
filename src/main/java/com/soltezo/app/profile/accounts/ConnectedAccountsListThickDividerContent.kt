/*
 * Keeps a height and, when composed, draws ThickDivider at that height, so dividers can be passed
 * as content.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class ConnectedAccountsListThickDividerContent(
    private val height: Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ThickDivider(height)
    }
}
