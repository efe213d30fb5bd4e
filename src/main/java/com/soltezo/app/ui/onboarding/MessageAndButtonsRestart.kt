/*
 * Replays a MessageAndButtons call with the captured state, callbacks and modifier when Compose
 * recomposes that scope.
 */
package com.soltezo.app.ui.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.soltezo.app.analytics.events.EventProvider

/** Recomposes [MessageAndButtons] with the captured arguments. */
class MessageAndButtonsRestart(
    val state: WelcomeUiState,
    val onProviderSelected: (EventProvider) -> Unit,
    val onContinue: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 0 is set on the captured changed flags to force recomposition, and defaults passes
        // through unchanged so the same parameters keep their defaults; changedFlags is ignored.
        MessageAndButtons(
            state,
            onProviderSelected,
            onContinue,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}
