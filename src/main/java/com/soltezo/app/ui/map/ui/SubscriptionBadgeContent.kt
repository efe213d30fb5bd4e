package com.soltezo.app.ui.map.ui

import androidx.compose.runtime.Composable
import com.soltezo.app.ui.protect.subscriptionProtect.SubscriptionBadgeMain

class SubscriptionBadgeContent(
    private val fragment: MapFragment
) {
    /**
     * Callable only from composition; the badge receives only its state.
     */
    @Composable
    operator fun invoke() =
        SubscriptionBadgeMain(fragment.viewModel.subscriptionBadgeState)
}
