/*
 * Renders InfoButton with the stored click callback when invoked as a composable.
 */
package com.soltezo.app.ui.resolve.verification

import androidx.compose.runtime.Composable

private class InfoButtonContent(
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        InfoButton(
            onClick = onClick
        )
    }
}
