/*
 * Wraps a BaseCDSDialog call into a composable lambda. It carries three buttons, an icon, a title,
 * a message, a dismiss callback and a cancelable flag, so the dialog can be handed to anything
 * that accepts a @Composable () -> Unit.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.runtime.Composable
import com.soltezo.app.ui.extensions.data.CdsPopupButton
import com.soltezo.app.ui.extensions.data.CdsPopupIcon

/**
 * Nothing is composed when this function runs; the arguments are only captured, and they go
 * unchanged to BaseCDSDialog each time the returned lambda runs in composition.
 */
fun BaseCDSDialogContent(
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
        BaseCDSDialog(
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
