/*
 * Captures a title, subtitle, detail and click handler as a composable lambda that passes them
 * unchanged to OrderInfoSection on each invocation.
 */
package com.soltezo.app.ui.protect

import androidx.compose.runtime.Composable

private class OrderInfoSectionContent(
    private val title: String,
    private val subtitle: String,
    private val detail: String,
    private val onClick: () -> Unit,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() =
        OrderInfoSection(
            title,
            subtitle,
            detail,
            onClick,
        )
}
