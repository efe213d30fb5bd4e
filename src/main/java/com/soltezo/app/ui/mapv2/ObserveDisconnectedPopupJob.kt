/*
 * Collects the disconnected-popup flow into a new collector; collectFlow suspends until the flow
 * ends or its coroutine is cancelled.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo
import kotlinx.coroutines.flow.Flow

class ObserveDisconnectedPopupJob(
  private val showDisconnectedPopup: Flow<DisconnectedAccountPopupInfo>,
  private val fragment: MapV2Fragment
) {
  suspend fun collectFlow() {
    showDisconnectedPopup.collect(ObserveDisconnectedPopupCollector(fragment))
  }
}
