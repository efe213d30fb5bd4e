/*
 * Writes each edit of the second text field into releaseString, replacing the previous value.
 */
package com.soltezo.app.ui.profile.dev

import androidx.compose.runtime.MutableState

class OverrideDialogSecondTextSetter(
    private val releaseString: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        releaseString.value = newValue
    }
}
