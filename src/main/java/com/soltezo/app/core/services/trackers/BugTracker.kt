/*
 * Joins the tracking and logging contracts and adds a start() entry point.
 */
package com.soltezo.app.core.services.trackers

import com.soltezo.app.api.tracker.TrackingProvider
import com.soltezo.app.core.services.logger.LoggerProvider

interface BugTracker : TrackingProvider, LoggerProvider {
    fun start()
}
