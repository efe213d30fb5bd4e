package com.soltezo.app.ui.discover.monitoring

/**
 * Declares no members; the tracking methods exist only on DiscoverMonitoringImpl.
 */
interface DiscoverMonitoring
