/*
 * Captures the single-button dialog arguments and returns a composable lambda that renders
 * BaseDialog with them. The caller can then compose the dialog later, in whatever host takes a
 * @Composable () -> Unit.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.runtime.Composable
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.extensions.data.CdsPopupIcon

/**
 * A null icon or null headerContent is passed through as null, so BaseDialog decides what to draw
 * in those slots.
 */
fun BaseDialogContent(
    title: String,
    message: String,
    positiveButton: CdsPopupButton,
    icon: CdsPopupIcon?,
    headerContent: (@Composable () -> Unit)?,
    bodyContent: @Composable () -> Unit,
    cancelable: Boolean,
    onDismiss: (() -> Unit)
): @Composable () -> Unit =
    {
        BaseDialog(
            title = title,
            message = message,
            positiveButton = positiveButton,
            icon = icon,
            headerContent = headerContent,
            bodyContent = bodyContent,
            cancelable = cancelable,
            onDismiss = onDismiss
        )
    }
