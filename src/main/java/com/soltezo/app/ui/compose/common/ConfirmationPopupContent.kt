/*
 * Captures the confirmation dialog arguments and returns a composable lambda that renders
 * CDSConfirmationPopup with them. This lets the popup be composed later wherever a @Composable ()
 * -> Unit is accepted.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.runtime.Composable
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.extensions.data.CdsPopupIcon

/**
 * All eight arguments are required and go through unchanged on each invocation.
 */
fun ConfirmationPopupContent(
    positiveButton: CdsPopupButton,
    negativeButton: CdsPopupButton,
    neutralButton: CdsPopupButton,
    icon: CdsPopupIcon,
    title: String,
    message: String,
    onDismiss: () -> Unit,
    cancelable: Boolean
): @Composable () -> Unit =

    {
        CDSConfirmationPopup(
            positiveButton = positiveButton,
            negativeButton = negativeButton,
            neutralButton = neutralButton,
            icon = icon,
            title = title,
            message = message,
            onDismiss = onDismiss,
            cancelable = cancelable
        )
    }
