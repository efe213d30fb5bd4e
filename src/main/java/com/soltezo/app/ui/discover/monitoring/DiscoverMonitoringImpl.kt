/*
 * Sends discover analytics through the injected EventManager, and a null analytic sends nothing. A
 * tapped item becomes a share-started event when its data map has a type entry, and otherwise its
 * own event. The screen-view event fires at most once per instance, guarded by
 * hasFiredPageAnalytics.
 */
package com.soltezo.app.ui.discover.monitoring

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager
import com.soltezo.app.discover.repositories.model.DiscoverAnalyticV2
import javax.inject.Inject

class DiscoverMonitoringImpl @Inject constructor(
    val tracker: EventManager,
) : DiscoverMonitoring {

    private var hasFiredPageAnalytics = false

    override fun trackItemTapped(analytic: DiscoverAnalyticV2?) {
        analytic
            ?.let {
                it.data?.get("type")?.let { type ->
                    TrackEvent.DiscoverShareStarted(type)
                } ?: analytic.toEvent()
            }
            ?.let(tracker::track)
    }

    override fun trackScreenViewedIfNeeded(analytic: DiscoverAnalyticV2?) {
        if (!hasFiredPageAnalytics && analytic != null) {
            tracker.track(analytic.toEvent())
            hasFiredPageAnalytics = true
        }
    }
}
