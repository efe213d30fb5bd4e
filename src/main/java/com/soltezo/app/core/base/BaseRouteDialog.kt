/*
 * Base dialog that reports a screen view to the injected EventManager every time it resumes,
 * provided the subclass supplies a non-null screenViewedEvent; no custom parameters are sent, and
 * subclasses cannot override onResume.
 */
package com.soltezo.app.core.base

import androidx.fragment.app.DialogFragment

import com.soltezo.app.analytics.events.ScreenViewed
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager

import javax.inject.Inject

abstract class BaseRouteDialog : DialogFragment() {
    /**
     * Must be injected before the first onResume, otherwise reading this lateinit property throws.
     */
    @Inject
    lateinit var eventManager: EventManager

    abstract val screenViewedEvent: ScreenViewed?

    final override fun onResume() {
        super.onResume()
        screenViewedEvent?.let {
            eventManager.track(
                TrackEvent.ViewScreen(
                    screen = it,
                    customParams = null
                )
            )
        }
    }
}
