/*
 * Holds every argument of one EditTextField call, so invoking this object with a composer repeats
 * that call with the saved changed and defaults masks.
 */
package com.soltezo.app.ui.profile.personal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.focus.FocusRequester

// Recomposes EditTextField with the arguments it was first called with.
class EditTextFieldRestart(
    val text: String,
    val hint: String,
    val focusRequester: FocusRequester,
    val status: FieldStatus,
    val enabled: Boolean,
    val onClear: () -> Unit,
    val onDone: () -> Unit,
    val onValueChange: (String) -> Unit,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The incoming force value is ignored; the saved mask gets its low bit set before
        // updateChangedFlags, so a changed of 4 becomes 5.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        EditTextField(text, hint, focusRequester, status, enabled, onClear, onDone, onValueChange, composer, updateChangedFlags, defaults)
    }
}
