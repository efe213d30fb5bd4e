/*
 * Confirms a text field dialog: the positive button's callback runs, then onDismiss closes the
 * dialog.
 */
package com.soltezo.app.ui.compose.common

import com.soltezo.app.ui.extensions.data.CdsPopupButton

class TextFieldDialogConfirmLambda(
    private val positiveButton: CdsPopupButton,
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        positiveButton.callback.invoke()
        onDismiss.invoke()
    }
}
