package com.soltezo.app.ui.protect

import com.soltezo.app.ui.discover.page.presentation.DiscoverPageFragment

// Kind 0 runs the wrapped action; any other kind resets the discover page's location state.
private class KindedAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Callers must pass a no-arg function for kind 0 and a DiscoverPageFragment otherwise,
            // or the cast throws.
            0 -> (target as () -> Unit).invoke()
            else -> (target as DiscoverPageFragment).viewModel.updateLocationState(false)
        }
    }
}
