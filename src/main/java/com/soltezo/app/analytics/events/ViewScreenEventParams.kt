/*
 * Builds the parameters for a screen view from the screen's value plus any extras supplied with
 * the event.
 */
package com.soltezo.app.analytics.events

/**
 * Factory for building ViewScreen event parameters.
 */
class ViewScreenEventParams(
    private val screen: TrackEvent.ViewScreen,
) : () -> Any {
    override fun invoke(): Any {
        val params = mutableMapOf<String, String>()
        params["screen"] = screen.screen.value
        // These are merged last, so an extra keyed "screen" replaces the value set above. A null
        // customParams adds nothing.
        screen.customParams?.also { params.putAll(it) }
        return params
    }
}
