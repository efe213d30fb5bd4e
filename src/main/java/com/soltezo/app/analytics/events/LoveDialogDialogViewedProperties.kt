package com.soltezo.app.analytics.events

/**
 * Generates event properties for Love Dialog impression events.
 * Returns the static configuration:
 * - screen_name: "Love Dialog"
 * - screen_type: "Popup"
 */
class LoveDialogDialogViewedProperties : () -> Map<String, String> {

    override fun invoke(): Map<String, String> {
        // Values match the other Love Dialog builders; changing them here does not change those.
        return LoveDialogMapBuilder.build(
            key1 = "screen_name",
            value1 = "Love Dialog",
            key2 = "screen_type",
            value2 = "Popup"
        )
    }
}
