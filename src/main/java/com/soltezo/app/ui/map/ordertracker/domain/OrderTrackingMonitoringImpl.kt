/*
 * Sends order tracker analytics through the injected EventManager. It keeps the bottom sheet
 * open/close method as mutable state: updateOpenCloseMethod records it, trackDrawerOpened reports
 * it with the open event and then resets it to SWIPE, and trackDrawerClosed only resets it. A
 * method set before an open is therefore attached to that one event only, and an open with nothing
 * set is reported as a swipe.
 */
package com.soltezo.app.ui.map.ordertracker.domain

import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.analytics.events.TrackOpenCloseMethod
import com.soltezo.app.api.tracker.EventManager

import commons.EventTracker
import commons.trackItemTapped
import javax.inject.Inject

class OrderTrackingMonitoringImpl @Inject constructor(
    override val eventManager: EventManager
) : EventTracker, OrderTrackingMonitoring {

    private var bottomSheetOpenCloseMethod: TrackOpenCloseMethod = TrackOpenCloseMethod.SWIPE

    override fun trackDrawerOpened() {
        eventManager.track(
            event = TrackEvent.TrackPizzaTrackerDrawerOpened(bottomSheetOpenCloseMethod)
        )
        // Reset so that the next open is reported as a swipe unless updateOpenCloseMethod is
        // called again first.
        bottomSheetOpenCloseMethod = TrackOpenCloseMethod.SWIPE
    }

    override fun trackDrawerClosed() {
        bottomSheetOpenCloseMethod = TrackOpenCloseMethod.SWIPE
    }

    override fun trackAddButtonClicked() {
        // Called on this object as an EventTracker, whose eventManager is the one injected here.
        trackItemTapped(action = TappedAction.PIZZA_TRACKER_PLUS_BUTTON)
    }

    override fun trackEnableNotificationInSettingsPopup() {
        // Logged as a screen view with no custom parameters, not as a tap.
        eventManager.track(
            event = TrackEvent.ViewScreen(
                screen = ScreenViewed.ENABLE_NOTIFICATIONS_IN_SETTINGS_POPUP,
                customParams = null
            )
        )
    }

    /**
     * Updates the current bottom sheet open and closed method
     */
    override fun updateOpenCloseMethod(openCloseMethod: TrackOpenCloseMethod) {
        bottomSheetOpenCloseMethod = openCloseMethod
    }
}
