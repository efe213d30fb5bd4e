package com.soltezo.app.analytics.events

/**
 * Generates event properties for Love Dialog negative button tap events.
 * Returns the static configuration:
 * - screen_name: "Love Dialog"
 * - screen_type: "Popup"
 */
class LoveDialogNegativeButtonTappedProperties : () -> Map<String, String> {

    override fun invoke(): Map<String, String> {
        // A new map is built on each call; nothing is cached or shared between invocations.
        return LoveDialogMapBuilder.build(
            key1 = "screen_name",
            value1 = "Love Dialog",
            key2 = "screen_type",
            value2 = "Popup"
        )
    }
}
