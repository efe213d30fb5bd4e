/*
 * Returns a composable lambda that draws a full-width tertiary button for an optional negative
 * action.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soltezo.app.ui.extensions.data.CdsPopupButton

/**
 * When negativeButton is null, the returned lambda composes nothing, which lets dialogs omit this
 * button.
 */
fun NegativeButtonContent(
    negativeButton: CdsPopupButton?,
    onDismiss: () -> Unit
): @Composable () -> Unit =
    {
        if (negativeButton != null) {
            // On click, the button's own callback runs before onDismiss, so the action executes
            // while the dialog is still shown.
            LargeTertiaryButton(
                text = negativeButton.text,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                onClick = {
                    negativeButton.callback.invoke()
                    onDismiss.invoke()
                }
            )
        }
    }
