package com.soltezo.app.analytics.events

/**
 * Method used to open or close a modal/drawer.
 */
enum class TrackOpenCloseMethod(
    val value: String,
) {
    /**
     * Each value string is what is sent, so changing it changes the reported data.
     */
    SWIPE("Swipe"),
    BUTTON("Button"),
    TAP("Tap"),
    DEEPLINK("Deeplink"),
}
