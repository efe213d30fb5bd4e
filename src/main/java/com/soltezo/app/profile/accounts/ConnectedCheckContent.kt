/*
 * Composable slot content that draws ConnectedCheck at the width and height fixed at construction,
 * so it can be passed wherever a composable lambda is expected.
 */
package com.soltezo.app.profile.accounts

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class ConnectedCheckContent(private val width: Dp, private val height: Dp) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConnectedCheck(width = width, height = height)
    }
}
