/*
 * Replays a PackagesTracked call with the captured count, content and modifier on recomposition.
 */
package com.soltezo.app.ui.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposes [PackagesTracked] with the captured arguments. */
class PackagesTrackedRestart(
    val count: Long,
    val content: (Composer, Int) -> Unit,
    val modifier: Modifier,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 0 set on the captured flags forces recomposition; changedFlags is not read.
        PackagesTracked(count, content, modifier, composer, updateChangedFlags(changed or 1))
    }
}
