package com.soltezo.app.ui.profile

import com.soltezo.app.api.tracker.EventManager

/**
 * Holds an EventManager but adds no behaviour to the empty interface.
 */
class DefaultCollectionsProfileMonitoring(
    val eventManager: EventManager
) : CollectionsProfileMonitoring
