/*
 * Collects disconnected-account popup emissions for the map fragment and records a screen-view
 * analytics event only for the Amazon-disconnected case, leaving other popup kinds untracked.
 */
package com.soltezo.app.ui.map.ui

import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopup
import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo
import com.soltezo.app.ui.map.events.MapMonitoringImpl
import kotlinx.coroutines.flow.Flow

/**
 * Tracks a screen view when the Amazon-disconnected popup is emitted.
 */
internal suspend fun Flow<DisconnectedAccountPopupInfo>.collect(fragment: MapFragment) =
    collect { info: DisconnectedAccountPopupInfo ->
        with(fragment.viewModel.monitoring as MapMonitoringImpl) {
            // The cast above requires the view model's monitoring to be a MapMonitoringImpl, since
            // its eventManager sends the tracking event.
            if (info.baseInfo == DisconnectedAccountPopup.AMAZON_DISCONNECTED) {
                val screen = ScreenViewed.AMAZON_DISCONNECTED_POPUP
                eventManager.track(TrackEvent.ViewScreen(screen, null))
            }
        }
    }
