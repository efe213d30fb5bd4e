/*
 * Replays a WelcomeScreen call with the captured state, texts, callbacks and content when Compose
 * recomposes that scope.
 */
package com.soltezo.app.ui.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.soltezo.app.analytics.events.EventProvider

/** Recomposes [WelcomeScreen] with the captured arguments. */
class WelcomeScreenRestart(
    val state: WelcomeUiState,
    val title: String,
    val subtitle: String,
    val onContinue: () -> Unit,
    val onProviderSelected: (EventProvider) -> Unit,
    val content: (Composer, Int) -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 0 set on the captured changed flags forces recomposition; the changedFlags argument
        // is not read, and no defaults mask is passed.
        WelcomeScreen(
            state,
            title,
            subtitle,
            onContinue,
            onProviderSelected,
            content,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
