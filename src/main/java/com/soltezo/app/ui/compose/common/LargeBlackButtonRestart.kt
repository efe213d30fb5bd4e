/*
 * Captures the arguments of one LargeBlackButton call as a composable function that Compose can
 * run again with a new Composer.
 */
package com.soltezo.app.ui.compose.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class LargeBlackButtonRestart(
    val text: String,
    val modifier: Modifier,
    val isEnabled: Boolean,
    val content: Function2<Composer, Int, Unit>,
    val isLoading: Boolean,
    val onClick: Function0<Unit>,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {

    // Restarts LargeBlackButton with the captured arguments, forcing the changed-flags bit.
    override fun invoke(composer: Composer, changedArg: Int) {
        // The changedArg passed in is ignored, so the flags come only from the captured changed
        // value; for example, 0 becomes 1 before updateChangedFlags.
        val updatedChangedFlags = updateChangedFlags(changed or 1)
        CDSButtonKt.LargeBlackButton(text, modifier, isEnabled, content, isLoading, onClick, composer, updatedChangedFlags, defaults)
    }
}
