/*
 * Implements MapV2Monitoring with the injected EventManager that EventTracker requires, and holds
 * two internal, mutable pieces of tracking state.
 */
package com.soltezo.app.ui.mapv2.events

import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

class MapV2MonitoringImpl @Inject constructor(
    override val eventManager: EventManager
) : MapV2Monitoring {
    internal var hasTrackedPackageCount: Boolean = false
    internal val ordersTrackedOnMapEventsFired = mutableListOf<String>()
}
