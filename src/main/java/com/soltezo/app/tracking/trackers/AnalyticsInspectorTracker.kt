/*
 * Turns tracked events into inspector items on a shared flow while isEnabled is set, and
 * collectors read them through events. Exceptions and user session changes are ignored.
 */
package com.soltezo.app.tracking.trackers

import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.model.User
import com.soltezo.app.api.tracker.TrackingProvider
import com.soltezo.app.ui.core.AnalyticsInspectorItemImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull

class AnalyticsInspectorTracker : TrackingProvider {
    /**
     * tryEmit never suspends. With no collector the item is dropped, and once five items sit
     * unread by a collector it returns false and the event is lost.
     */
    private val _events = MutableSharedFlow<AnalyticsInspectorItemImpl?>(extraBufferCapacity = 5)
    val events = _events.asSharedFlow().filterNotNull()

    var isEnabled = false

    override fun track(trackEvent: TrackEvent, parameters: Map<String, String>) {
        if (isEnabled) {
            _events.tryEmit(AnalyticsInspectorItemImpl(trackEvent, parameters))
        }
    }

    override fun track(exception: Exception, parameters: Map<String, String>) {}
    override fun onNewUserSession(user: User) {}
    override fun onDestroyUserSession() {}
}
