/*
 * Makes a scrim click call onDismiss only when the dialog is cancelable; otherwise the click is
 * ignored.
 */
package com.soltezo.app.ui.compose.common

class ScrimClickLambda(
    private val onDismiss: () -> Unit,
    private val cancelable: Boolean
) : () -> Unit {

    override fun invoke() {
        if (cancelable) {
            onDismiss.invoke()
        }
    }
}
