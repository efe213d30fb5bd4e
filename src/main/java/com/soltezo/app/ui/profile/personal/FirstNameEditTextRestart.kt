/*
 * Stores the state, focus requester and change callback of one FirstNameEditText call and reissues
 * that call when invoked with a composer.
 */
package com.soltezo.app.ui.profile.personal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.focus.FocusRequester

// Recomposes FirstNameEditText with the arguments it was first called with.
class FirstNameEditTextRestart(
    val state: PersonalState,
    val focusRequester: FocusRequester,
    val onFirstNameChange: (String) -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The force argument is unused; the stored mask is ORed with 1, so 6 becomes 7.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        FirstNameEditText(state, focusRequester, onFirstNameChange, composer, updateChangedFlags)
    }
}
