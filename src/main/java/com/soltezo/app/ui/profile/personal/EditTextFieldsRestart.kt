/*
 * Keeps the arguments of one EditTextFields call and replays that call, with the saved changed
 * mask, when the composer invokes this object.
 */
package com.soltezo.app.ui.profile.personal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes EditTextFields with the arguments it was first called with.
class EditTextFieldsRestart(
    val type: EditType,
    val state: PersonalState,
    val onFirstNameChange: (String) -> Unit,
    val onLastNameChange: (String) -> Unit,
    val onUserNameChange: (String) -> Unit,
    val onDone: () -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Sets the low bit of the stored mask, so 0 becomes 1, and disregards force.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        EditTextFields(type, state, onFirstNameChange, onLastNameChange, onUserNameChange, onDone, composer, updateChangedFlags)
    }
}
