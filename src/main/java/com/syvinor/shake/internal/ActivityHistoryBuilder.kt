/*
 * Gathers recorded events from several trackers into one sorted list, then splits that list by
 * event type into an ActivityHistory. collectActivityEvents() merges the sources, sorts them by
 * the events' own ordering and keeps the last 999. buildActivityHistory() walks that list from its
 * end and sums each event's estimated size. It stops before the total reaches 5242880 bytes.
 * Console logs are refreshed and included only while the feature flag enables them.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.ActivityEvent
import com.syvinor.shake.internal.domain.models.ActivityHistory
import com.syvinor.shake.internal.domain.models.ActivityHistoryEvent
import com.syvinor.shake.internal.domain.models.ConsoleLogEvent
import com.syvinor.shake.internal.domain.models.LogEvent
import com.syvinor.shake.internal.domain.models.NetworkRequest
import com.syvinor.shake.internal.domain.models.NotificationEventResource
import com.syvinor.shake.internal.domain.models.SystemEvent
import com.syvinor.shake.internal.domain.models.TouchEvent
import com.syvinor.shake.internal.shake.notification.NotificationEventDispatcher
import com.syvinor.shake.internal.utils.Logger2 as Logger
import com.syvinor.shake.internal.utils.SizeEstimator

internal class ActivityHistoryBuilder(
    private val systemEventsManager: SyncScheduler,
    private val touchTracker: TouchTracker,
    private val networkTracker: NetworkTracker,
    private val activityEventsManager: ActivityEventsManager,
    private val logTracker: LogTracker,
    private val consoleLogsManager: ConsoleLogsManager,
    private val notificationTracker: NotificationEventDispatcher,
    private val featureFlagProvider: FeatureFlagProvider
) {

    private fun collectActivityEvents(): List<ActivityHistoryEvent> {
        // This is a var because the trim below replaces the list with a subList view of it.
        var events: MutableList<ActivityHistoryEvent> = mutableListOf()
        try {
            events.addAll(networkTracker.networkRequests)
            events.addAll(systemEventsManager.systemEvents)
            events.addAll(activityEventsManager.activityEvents)
            events.addAll(logTracker.logEvents)
            events.addAll(notificationTracker.notificationEvents)
            events.addAll(touchTracker.touchEvents)
            if (featureFlagProvider.isConsoleLogEnabled()) {
                consoleLogsManager.refresh()
                events.addAll(consoleLogsManager.consoleLogs)
            }

            // This needs ActivityHistoryEvent to be Comparable, and the order it defines decides
            // which events survive the trim and the walk order in buildActivityHistory().
            events.sort()

            // keep only the newest events
            val limit = 999
            // Example: with 1,200 events the subList covers indices 201 to 1,199, which are the
            // last 999.
            if (events.size > limit) {
                events = events.subList(events.size - limit, events.size)
            }
        } catch (ex: Exception) {
            Logger.logDebugWithError("Failed to create activity history list.", ex)
        }
        return events
    }

    fun buildActivityHistory(): ActivityHistory {

        val activityHistory = ActivityHistory()
        var bytesEstimate = 0

        // Walking backwards means the events at the tail of the sorted list are stored first, so
        // they are the ones kept when the size budget runs out.
        for (activityEvent in collectActivityEvents().reversed()) {
            val estimatedForObject = SizeEstimator.estimateSize(activityEvent)
            // Events estimated at zero bytes are skipped and never stored.
            if (estimatedForObject == 0) continue

            bytesEstimate += estimatedForObject

            // stop once the estimated size reaches 5 MB
            if (bytesEstimate >= 5242880) {
                // The event that crosses the limit is not stored: 5,242,000 bytes so far plus an
                // event of 1,000 gives 5,243,000, which ends the loop.
                break
            }

            // Each type maps to one list and one cast; a type not listed here is not stored, but
            // its size has already been added to bytesEstimate.
            when (activityEvent.activityHistoryEventType) {
                ActivityHistoryEvent.EventType.NOTIFICATION -> activityHistory.notificationEvents.add(
                    activityEvent as NotificationEventResource
                )
                ActivityHistoryEvent.EventType.LOG -> activityHistory.logEvents.add(activityEvent as LogEvent)
                ActivityHistoryEvent.EventType.SYSTEM -> activityHistory.systemEvents.add(activityEvent as SystemEvent)
                ActivityHistoryEvent.EventType.NETWORK_REQUEST -> activityHistory.networkRequests.add(
                    activityEvent as NetworkRequest
                )
                ActivityHistoryEvent.EventType.VIEW_CONTROLLER_HISTORY -> activityHistory.activityEvents.add(
                    activityEvent as ActivityEvent
                )
                ActivityHistoryEvent.EventType.TOUCH -> activityHistory.touchEvents.add(activityEvent as TouchEvent)
                ActivityHistoryEvent.EventType.CONSOLE_LOG -> activityHistory.consoleLogEvents.add(
                    activityEvent as ConsoleLogEvent
                )
                else -> {}
            }
        }

        return activityHistory
    }

}
