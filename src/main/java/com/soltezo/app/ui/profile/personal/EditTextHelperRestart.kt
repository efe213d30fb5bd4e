/*
 * Replays an EditTextHelper call with its saved status, text, enabled flag and changed mask.
 */
package com.soltezo.app.ui.profile.personal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes EditTextHelper with the arguments it was first called with.
class EditTextHelperRestart(
    val status: FieldStatus,
    val text: String,
    val enabled: Boolean,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The mask gets its low bit set whatever force holds, so 2 becomes 3.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        EditTextHelper(status, text, enabled, composer, updateChangedFlags)
    }
}
