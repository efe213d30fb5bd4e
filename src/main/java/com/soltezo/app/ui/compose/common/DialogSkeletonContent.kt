/*
 * Defers a DialogSkeleton call by capturing its arguments in a composable lambda. The content runs
 * with ColumnScope as its receiver.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

fun DialogSkeletonContent(
    cancelable: Boolean,
    onDismiss: (() -> Unit),
    content: @Composable ColumnScope.() -> Unit
): @Composable () -> Unit =
    {
        DialogSkeleton(
            cancelable = cancelable,
            onDismiss = onDismiss,
            content = content
        )
    }
