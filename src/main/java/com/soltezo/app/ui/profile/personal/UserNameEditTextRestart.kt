/*
 * Keeps the arguments of a UserNameEditText call and reissues the call when invoked, passing the
 * mask first and the composer second.
 */
package com.soltezo.app.ui.profile.personal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes UserNameEditText with the arguments it was first called with.
class UserNameEditTextRestart(
    val changed: Int,
    val state: PersonalState,
    val onDone: () -> Unit,
    val onUserNameChange: (String) -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // ORs 1 into the saved mask; force is unused.
        UserNameEditText(updateChangedFlags(changed or 1), composer, state, onDone, onUserNameChange)
    }
}
