/*
 * Wraps a ClearButton call in a class whose composable invoke renders it with the stored modifier
 * and click callback.
 */
package com.soltezo.app.ui.resolve.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ClearButtonContent(
    val modifier: Modifier,
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ClearButton(
            modifier = modifier,
            onClick = onClick
        )
    }
}
