/*
 * Returns a composable lambda that draws a full-width primary button with 24dp top padding.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soltezo.app.ui.extensions.data.CdsPopupButton

/**
 * Unlike the negative button, positiveButton is non-null, so this lambda draws a button on every
 * invocation.
 */
fun PositiveButtonContent(
    positiveButton: CdsPopupButton,
    onDismiss: () -> Unit
): @Composable () -> Unit =
    {
        LargePrimaryButton(
            positiveButton.text,
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            onClick = {
                positiveButton.callback.invoke()
                onDismiss.invoke()
            }
        )
    }
