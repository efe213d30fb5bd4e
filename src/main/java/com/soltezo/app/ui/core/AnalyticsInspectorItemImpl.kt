/*
 * Turns a tracked event and its parameters into an inspector row. The event's subtype decides the
 * one-letter tag, the title source, which parameter is hidden from the details and the row color.
 */
package com.soltezo.app.ui.core

import com.soltezo.app.R
import com.soltezo.app.analytics.events.TrackEvent

data class AnalyticsInspectorItemImpl(
    val event: TrackEvent,
    val params: Map<String, String>
): AnalyticsInspectorItem {
    override val identifier = when {
        event is TrackEvent.Tapped -> "T"
        event is TrackEvent.ViewScreen -> "S"
        else -> "E"
    }
    override val title = when {
        event is TrackEvent.ViewScreen -> event.screen.value
        event is TrackEvent.Tapped -> event.action.value
        else -> event.name
    }
    /**
     * Drops the parameter already shown as the title. For example, a ViewScreen with params
     * {screen=Home, x=1} gives details "{x=1}".
     */
    override val details = event.let {
        if (it is TrackEvent.ViewScreen) {
            params.filterKeys { key -> key != "screen" }
        } else if (it is TrackEvent.Tapped) {
            params.filterKeys { key -> key != "action" }
        } else {
            params
        }
    }.toString()

    /**
     * Holds a color resource id rather than an ARGB value, so whoever draws the row must resolve
     * it.
     */
    override val color = when(event) {
        is TrackEvent.Tapped -> {
            R.color.route_red
        }
        is TrackEvent.ViewScreen -> {
            R.color.sorrento_strong
        }
        else -> {
            R.color.gray
        }
    }
}
