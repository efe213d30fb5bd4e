/*
 * Exposes the engage pill as a composable call bound to the fragment's view model.
 */
package com.soltezo.app.ui.map.ui

import androidx.compose.runtime.Composable
import com.soltezo.app.ui.map.engage.MapEngagePillMain

class MapEngagePillContent(
    private val fragment: MapFragment
) {
    @Composable
    operator fun invoke() =
        MapEngagePillMain(fragment.viewModel)
}
