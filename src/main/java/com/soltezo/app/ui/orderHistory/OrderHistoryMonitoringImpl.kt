package com.soltezo.app.ui.orderHistory

import com.soltezo.app.api.tracker.EventManager
import javax.inject.Inject

/**
 * The flag lets the order history screen-viewed event fire once per resume.
 */
class OrderHistoryMonitoringImpl @Inject constructor(
    override val eventManager: EventManager
) : OrderHistoryMonitoring {
    var hasScreenViewedEventBeenFired: Boolean = false
}
