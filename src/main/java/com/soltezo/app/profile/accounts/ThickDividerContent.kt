/*
 * Composable slot content that draws ThickDivider at the height fixed at construction.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class ThickDividerContent(private val height: Dp) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ThickDivider(height = height)
    }
}
