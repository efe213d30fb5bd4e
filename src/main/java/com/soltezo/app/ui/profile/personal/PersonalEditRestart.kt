/*
 * Replays a PersonalEdit call with the same state, edit type, cancel and save callbacks and three
 * name change callbacks whenever invoked with a composer.
 */
package com.soltezo.app.ui.profile.personal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes PersonalEdit with the arguments it was first called with.
class PersonalEditRestart(
    val state: PersonalState,
    val type: EditType,
    val onCancel: () -> Unit,
    val onFirstNameChange: (String) -> Unit,
    val onLastNameChange: (String) -> Unit,
    val onUserNameChange: (String) -> Unit,
    val onSave: () -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The force argument plays no part; the saved mask gets its low bit set, so 0 becomes 1.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        PersonalEdit(state, type, onCancel, onFirstNameChange, onLastNameChange, onUserNameChange, onSave, composer, updateChangedFlags)
    }
}
