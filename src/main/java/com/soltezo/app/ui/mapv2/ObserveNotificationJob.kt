/*
 * Collects the notification-setup request flow into a new collector, suspending until it ends or
 * is cancelled.
 */
package com.soltezo.app.ui.mapv2

import kotlinx.coroutines.flow.Flow

class ObserveNotificationJob(
  private val requestNotificationSetup: Flow<Unit>,
  private val fragment: MapV2Fragment
) {
  suspend fun collectFlow() {
    requestNotificationSetup.collect(ObserveNotificationCollector(fragment))
  }
}
