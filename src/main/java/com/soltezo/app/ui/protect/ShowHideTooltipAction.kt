/*
 * Turns a tooltip state, a coroutine scope and a labelled callback into a click handler. Both
 * branches run inside a launched coroutine because TooltipState's dismiss and show suspend.
 */
package com.soltezo.app.ui.protect

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
private class ShowHideTooltipAction(
    private val state: TooltipState,
    private val scope: CoroutineScope,
    private val onClick: (String) -> Unit,
    private val label: String,
) : () -> Unit {
    // Hides a visible tooltip; otherwise reports the event and shows it.
    override fun invoke() {
        scope.launch {
            if (state.isVisible) {
                state.dismiss()
            } else {
                // The callback fires before show and only when opening, so closing a visible
                // tooltip reports nothing.
                onClick(label)
                state.show(MutatePriority.Default)
            }
        }
    }
}
