package com.soltezo.app.analytics.events

/**
 * Generates event properties for Love Dialog positive button tap events.
 * Returns the static configuration:
 * - screen_name: "Love Dialog"
 * - screen_type: "Popup"
 */
class LoveDialogPositiveButtonTappedProperties : () -> Map<String, String> {

    override fun invoke(): Map<String, String> {
        // Keys stay in insertion order, screen_name first, then screen_type, via
        // LoveDialogMapBuilder's LinkedHashMap.
        return LoveDialogMapBuilder.build(
            key1 = "screen_name",
            value1 = "Love Dialog",
            key2 = "screen_type",
            value2 = "Popup"
        )
    }
}
