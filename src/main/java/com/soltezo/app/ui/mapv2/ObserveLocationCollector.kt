/*
 * Each Unit signal triggers a location request through the fragment's helper, with an empty
 * completion callback.
 */
package com.soltezo.app.ui.mapv2

import kotlinx.coroutines.flow.FlowCollector

class ObserveLocationCollector(
  private val fragment: MapV2Fragment
) : FlowCollector<Unit> {

  override suspend fun emit(value: Unit) {
    fragment.locationHelper.getLocation(
      fragment.locationRequester,
      fragment.userLocation(),
      { }
    )
  }
}
