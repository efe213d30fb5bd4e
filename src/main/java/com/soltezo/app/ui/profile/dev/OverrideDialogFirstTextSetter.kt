/*
 * Writes each edit of the first text field into profileString, replacing the previous value.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.runtime.MutableState

class OverrideDialogFirstTextSetter(
    private val profileString: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        profileString.value = newValue
    }
}
