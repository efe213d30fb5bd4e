/*
 * Renders TextFieldPlaceHolder when invoked as a composable, passing the stored Int as its text.
 */
package com.soltezo.app.ui.resolve.verification

import androidx.compose.runtime.Composable

private class TextFieldPlaceHolderContent(
    val string: Int
) {
    @Composable
    operator fun invoke() {
        TextFieldPlaceHolder(
            text = string
        )
    }
}
