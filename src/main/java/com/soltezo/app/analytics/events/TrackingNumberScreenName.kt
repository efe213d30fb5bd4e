package com.soltezo.app.analytics.events

/**
 * Screen names on which a tracking number can be tapped.
 */
enum class TrackingNumberScreenName(
    val value: String,
) {
    /**
     * Each value string is sent as screen_name, so changing it changes the reported data.
     */
    ORDER_DETAILS("Order Details"),
    TRACKING_DETAILS("Tracking Details"),
}
