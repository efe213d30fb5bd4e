package com.soltezo.app.profile.accounts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Captures the row scope and all IconAndTitle arguments for later composition.
 */
internal class ConnectedAccountsListIconAndTitleContent(
    private val scope: RowScope,
    private val text: String,
    private val iconRes: Int,
    private val flag1: Boolean,
    private val flag2: Boolean,
    private val flag3: Boolean,
    private val flag4: Boolean,
    private val value: Int,
    private val style: TextStyle,
    private val values: PaddingValues,
    private val spacing: Dp,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The four flags are positional, so swapping any two changes behavior without a compile
        // error.
        with(scope) { IconAndTitle(text, iconRes, flag1, flag2, flag3, flag4, value, values) }
    }
}
