package com.soltezo.app.ui.profile.personal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposes Labels with the arguments it was first called with.
class LabelsRestart(
    val type: EditType,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 forces Labels to recompose with the captured type.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        Labels(type, composer, updateChangedFlags)
    }
}
