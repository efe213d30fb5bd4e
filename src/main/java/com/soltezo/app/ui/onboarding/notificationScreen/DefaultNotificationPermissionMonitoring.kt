/*
 * Sends the notification-permission onboarding step's three analytics moments to the injected
 * EventManager, each as one TrackEvent: a screen view for the allow popup, an
 * onboarding-experiment screen event for the permission screen, and a tap for skip.
 */
package com.soltezo.app.ui.onboarding.notificationScreen

import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class DefaultNotificationPermissionMonitoring @Inject constructor(private val eventManager: EventManager) :
    NotificationPermissionMonitoring {

    override fun trackAllowPopupViewed() {
        eventManager.track(
            TrackEvent.ViewScreen(screen = ScreenViewed.ALLOW_NOTIFICATIONS_POPUP)
        )
    }

    /**
     * Reported as ExperimentationOnboardingScreen rather than ViewScreen, unlike the popup view
     * above.
     */
    override fun trackNotifcationPermissionScreenViewed() {
        eventManager.track(
            TrackEvent.ExperimentationOnboardingScreen(screen = ScreenViewed.DELIVERY_NOTIFICATIONS_SCREEN)
        )
    }

    override fun trackOnSkipTapped() {
        eventManager.track(
            TrackEvent.Tapped(action = TappedAction.SKIP_NOTIFICATIONS)
        )
    }
}
