package com.soltezo.app.analytics.events

/**
 * Method used to view an order or map pin.
 */
enum class ViewMethod(
    val value: String,
) {
    /**
     * Each value string is what is sent, so changing it changes the reported data.
     */
    DEEPLINK("Deeplink"),
    SWIPE("Swipe"),
    STACKED_PINS("Stacked Pins"),
    DEFAULT("Default"),
    VIEW_ON_MAP("View On Map"),
    TAPPED_PIN("Tapped Pin"),
}
