/*
 * Replays a TopBarButtons call with the saved enabled flag, cancel and save callbacks and changed
 * mask.
 */
package com.soltezo.app.ui.profile.personal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes TopBarButtons with the arguments it was first called with.
class TopBarButtonsRestart(
    val enabled: Boolean,
    val onCancel: () -> Unit,
    val onSave: () -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Sets the low bit of that mask and ignores force.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        TopBarButtons(enabled, onCancel, onSave, composer, updateChangedFlags)
    }
}
