/*
 * Binds an amount and an info-click callback into a composable lambda that calls
 * ProtectInfoSection.
 */
package com.soltezo.app.ui.protect

import androidx.compose.runtime.Composable

private class ProtectInfoSectionContent(private val amount: Long, private val onInfoClick: (String) -> Unit) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() =
        ProtectInfoSection(amount, onInfoClick)
}
