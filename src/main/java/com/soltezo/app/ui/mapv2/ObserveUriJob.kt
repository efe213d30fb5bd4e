/*
 * Collects the navigation Uri flow into a new collector, suspending until completion or
 * cancellation.
 */
package com.soltezo.app.ui.mapv2

import android.net.Uri
import kotlinx.coroutines.flow.Flow

class ObserveUriJob(
  private val navigation: Flow<Uri>,
  private val fragment: MapV2Fragment) {
  suspend fun collectFlow() {
    navigation.collect(ObserveUriCollector(fragment))
  }
}
