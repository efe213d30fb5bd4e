package com.soltezo.app.analytics.events

/**
 * Slide names in the welcome carousel.
 */
enum class WelcomeCarouselScreenName(
    val value: String,
) {
    /**
     * Each value string is what is sent, so changing it changes the reported data.
     */
    TRACK("Track"),
    RESOLVE("Resolve"),
    DISCOVER("Discover"),
}
