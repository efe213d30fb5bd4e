/*
 * Captures the arguments of a text field dialog and returns a composable lambda that renders
 * TextFieldDialog with them. The returned lambda can be passed to any host that expects a
 * @Composable () -> Unit.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import com.soltezo.app.ui.extensions.data.CdsPopupButton

/**
 * The positive button, the current value, the label, the placeholder, the trailing icon and the
 * keyboard options may all be null. They are forwarded as they are, so TextFieldDialog alone
 * decides how to handle an absent one. Text input reaches the caller only through onValueChange.
 */
@Suppress("LongParameterList")
fun TextFieldDialogContent(
    title: String,
    positiveButton: CdsPopupButton?,
    negativeButton: CdsPopupButton,
    isPassword: Boolean,
    isEnabled: Boolean,
    onDismiss: () -> Unit,
    value: String?,
    onValueChange: (String) -> Unit,
    label: String?,
    placeholder: String?,
    trailingIcon: @Composable (() -> Unit)?,
    keyboardOptions: KeyboardOptions?
): @Composable () -> Unit =

    {
        TextFieldDialog(
            title = title,
            positiveButton = positiveButton,
            negativeButton = negativeButton,
            isPassword = isPassword,
            isEnabled = isEnabled,
            onDismiss = onDismiss,
            value = value,
            onValueChange = onValueChange,
            label = label,
            placeholder = placeholder,
            trailingIcon = trailingIcon,
            keyboardOptions = keyboardOptions
        )
    }
