/*
 * Sends order tracker analytics through the injected EventManager, with add button taps going
 * through trackItemTapped. A pending open or close method is kept between calls:
 * updateOpenCloseMethod stores it, trackDrawerOpened reports it with the drawer opened event, and
 * both opening and closing reset it to SWIPE.
 */
package com.soltezo.app.ui.mapv2.ordertracker.domain

import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.analytics.events.TrackOpenCloseMethod
import com.soltezo.app.api.tracker.EventManager

import commons.EventTracker
import commons.trackItemTapped
import javax.inject.Inject

class OrderTrackingMonitoringImpl @Inject constructor(override val eventManager: EventManager) : OrderTrackingMonitoring, EventTracker {

    /**
     * Defaults to SWIPE, so an opening with no earlier updateOpenCloseMethod call is reported as a
     * swipe.
     */
    private var bottomSheetOpenCloseMethod: TrackOpenCloseMethod = TrackOpenCloseMethod.SWIPE

    override fun trackAddButtonClicked() {
        trackItemTapped(TappedAction.PIZZA_TRACKER_PLUS_BUTTON)
    }

    override fun trackDrawerClosed() {
        bottomSheetOpenCloseMethod = TrackOpenCloseMethod.SWIPE
    }

    override fun trackDrawerOpened() {
        eventManager.track(
            event = TrackEvent.TrackPizzaTrackerDrawerOpened(
                bottomSheetOpenCloseMethod
            )
        )

        // Reset after reporting, so the next opening counts as a swipe unless
        // updateOpenCloseMethod is called again first.
        bottomSheetOpenCloseMethod = TrackOpenCloseMethod.SWIPE
    }

    override fun trackEnableNotificationInSettingsPopup() {
        eventManager.track(
            event = TrackEvent.ViewScreen(
                screen = ScreenViewed.ENABLE_NOTIFICATIONS_IN_SETTINGS_POPUP,
                customParams = null
            )
        )
    }

    override fun updateOpenCloseMethod(openCloseMethod: TrackOpenCloseMethod) {
        this.bottomSheetOpenCloseMethod = openCloseMethod
    }
}
