/*
 * Stores the modifier, text resource id, enabled flag, click callback and both masks of a
 * TopBarButton call, then repeats that call when invoked.
 */
package com.soltezo.app.ui.profile.personal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposes TopBarButton with the arguments it was first called with.
class TopBarButtonRestart(
    val modifier: Modifier,
    val textRes: Int,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Only the changed mask is altered, with its low bit set; defaults passes through as
        // saved.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        TopBarButton(modifier, textRes, enabled, onClick, composer, updateChangedFlags, defaults)
    }
}
