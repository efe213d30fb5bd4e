package com.soltezo.app.analytics.events

/**
 * Maps order fallback states to title-case labels held in value.
 */
enum class OrderFallbackState(val value: String) {
    LOGIN_WALL("Login Wall"),
    CANCELLED_ORDER("Cancelled Order"),
    NOT_UPDATING("Not Updating"),
    STUCK_GETTING_INFO("Stuck Getting Info")
}
