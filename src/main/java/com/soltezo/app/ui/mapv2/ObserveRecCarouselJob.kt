/*
 * Suspends collecting the carousel trigger flow, passing each Boolean to a new carousel collector.
 */
package com.soltezo.app.ui.mapv2

import kotlinx.coroutines.flow.Flow

class ObserveRecCarouselJob(
  private val navToRecCarousel: Flow<Boolean>,
  private val fragment: MapV2Fragment
) {
  suspend fun collectFlow() {
    navToRecCarousel.collect(ObserveRecCarouselCollector(fragment))
  }
}
