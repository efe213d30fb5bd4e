package com.soltezo.app.ui.discover.monitoring

import com.soltezo.app.discover.repositories.model.DiscoverAnalyticV2

/**
 * The tracking calls the discover view models make; DiscoverMonitoringImpl sends them.
 */
interface DiscoverMonitoring {
    fun trackItemTapped(analytic: DiscoverAnalyticV2?)

    fun trackScreenViewedIfNeeded(analytic: DiscoverAnalyticV2?)
}
