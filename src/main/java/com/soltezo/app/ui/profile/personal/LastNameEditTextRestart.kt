/*
 * Captures a LastNameEditText call, including its done callback and focus requester, and runs it
 * again with the captured changed mask when invoked.
 */
package com.soltezo.app.ui.profile.personal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.focus.FocusRequester

// Recomposes LastNameEditText with the arguments it was first called with.
class LastNameEditTextRestart(
    val state: PersonalState,
    val onDone: () -> Unit,
    val focusRequester: FocusRequester,
    val onLastNameChange: (String) -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Ignores force and ORs 1 into the mask, so 8 becomes 9.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        LastNameEditText(state, onDone, focusRequester, onLastNameChange, composer, updateChangedFlags)
    }
}
