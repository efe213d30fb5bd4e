/*
 * Replays an AnimatedNumber call with its captured arguments when Compose recomposes that scope.
 */
package com.soltezo.app.ui.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposes [AnimatedNumber] with the captured arguments. */
class AnimatedNumberRestart(
    val number: Long,
    val content: (Composer, Int) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Passes the captured flags with bit 0 set to force recomposition and ignores
        // changedFlags.
        AnimatedNumber(number, content, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}
