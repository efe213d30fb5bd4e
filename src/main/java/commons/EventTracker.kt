package commons

import com.soltezo.app.analytics.events.TappedAction
import com.soltezo.app.analytics.events.TrackEvent
import com.soltezo.app.api.tracker.EventManager

/** A monitoring class that sends its events through [eventManager]. */
interface EventTracker {
    val eventManager: EventManager
}

fun EventTracker.trackEvent(event: TrackEvent) = eventManager.track(event)

@JvmName("trackEventOf")
fun trackEvent(tracker: EventTracker, event: TrackEvent) = tracker.trackEvent(event)

fun EventTracker.trackItemTapped(action: TappedAction, customParams: Map<String, String>? = null) =
    eventManager.track(TrackEvent.Tapped(action, customParams))
