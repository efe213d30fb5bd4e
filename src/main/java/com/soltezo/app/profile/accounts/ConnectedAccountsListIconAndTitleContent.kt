/*
 * Captures a RowScope plus every display value for one account row's icon and title, then renders
 * IconAndTitle inside that row scope when composed. Holding the scope lets the row-scoped
 * IconAndTitle be called from a plain composable lambda that has no receiver of its own.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

internal class ConnectedAccountsListIconAndTitleContent(
    private val scope: RowScope,
    private val address: String,
    private val imageRes: Int,
    private val isConnected: Boolean,
    private val isConnecting: Boolean,
    private val isSupported: Boolean,
    private val isShowingConnect: Boolean,
    private val connectionLabelRes: Int,
    private val style: TextStyle,
    private val padding: PaddingValues,
    private val spacing: Dp,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Padding goes before style here, unlike the constructor order, so keep this argument
        // order if either list changes.
        with(scope) { IconAndTitle(address, imageRes, isConnected, isConnecting, isSupported, isShowingConnect, connectionLabelRes, padding, style, spacing, modifier) }
    }
}
