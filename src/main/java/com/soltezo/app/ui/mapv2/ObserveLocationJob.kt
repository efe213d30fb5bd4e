/*
 * Suspends collecting the location-trigger flow, handing every emission to a fresh location
 * collector.
 */
package com.soltezo.app.ui.mapv2

import kotlinx.coroutines.flow.Flow

class ObserveLocationJob(
  private val tryGetLocation: Flow<Unit>,
  private val fragment: MapV2Fragment
) {
  suspend fun collectFlow() {
    tryGetLocation.collect(ObserveLocationCollector(fragment))
  }
}
