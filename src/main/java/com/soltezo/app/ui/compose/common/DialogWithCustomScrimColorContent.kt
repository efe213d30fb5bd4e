/*
 * Defers a DialogWithCustomScrimColor call inside a composable lambda. Content is passed
 * positionally as the third argument.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.runtime.Composable

fun DialogWithCustomScrimColorContent(
    cancelable: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
): @Composable () -> Unit =
    {
        DialogWithCustomScrimColor(
            cancelable = cancelable,
            onDismiss = onDismiss,
            content
        )
    }
