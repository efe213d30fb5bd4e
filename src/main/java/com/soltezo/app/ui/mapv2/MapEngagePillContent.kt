/*
 * Renders the engage pill composable, feeding it the fragment's map view model whenever invoked.
 */
package com.soltezo.app.ui.mapv2

import androidx.compose.runtime.Composable
import com.soltezo.app.ui.mapv2.engage.MapEngagePillMain

class MapEngagePillContent(private val fragment: MapV2Fragment) {
  @Composable
  operator fun invoke() {
    MapEngagePillMain(fragment.mapV2ViewModel)
  }
}
