/*
 * Handles each disconnected-account popup value by recording a screen-view analytics event, but
 * only for the one popup kind checked below; other kinds have no effect.
 */
package com.soltezo.app.ui.mapv2

import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopup
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo
import com.soltezo.app.ui.mapv2.events.MapV2MonitoringImpl
import kotlinx.coroutines.flow.FlowCollector

class ObserveDisconnectedPopupCollector(private val fragment: MapV2Fragment) : FlowCollector<DisconnectedAccountPopupInfo> {

  override suspend fun emit(value: DisconnectedAccountPopupInfo) {
    // The cast runs before the check, so a monitoring object of another type throws for every
    // value.
    val monitoring = fragment.mapV2ViewModel.monitoring as MapV2MonitoringImpl
    if (value.baseInfo == DisconnectedAccountPopup.AMAZON_DISCONNECTED) {
      monitoring.eventManager.track(
        TrackEvent.ViewScreen(ScreenViewed.AMAZON_DISCONNECTED_POPUP, null)
      )
    }
  }

}
