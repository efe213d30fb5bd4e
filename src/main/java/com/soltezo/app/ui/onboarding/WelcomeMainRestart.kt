/*
 * Replays WelcomeMain with the captured view model on recomposition.
 */
package com.soltezo.app.ui.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Recomposes [WelcomeMain] with the captured view model. */
class WelcomeMainRestart(
    val model: WelcomeViewModel,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 0 set on the captured flags forces recomposition; changedFlags is ignored.
        WelcomeMain(model, composer, updateChangedFlags(changed or 1))
    }
}
