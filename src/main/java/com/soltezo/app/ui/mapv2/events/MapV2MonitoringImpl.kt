package com.soltezo.app.ui.mapv2.events

import com.soltezo.app.api.tracker.EventManager

/**
 * Overrides EventTracker's eventManager with the injected instance.
 */
class MapV2MonitoringImpl(
    override val eventManager: EventManager
) : MapV2Monitoring {
    private var hasTrackedPackageCount: Boolean = false
    private val ordersTrackedOnMapEventsFired = mutableListOf<String>()
}
