package com.soltezo.app.analytics.events

/**
 * Maps protect-order screen constants to title-case labels held in value.
 */
enum class ProtectOrderScreenName(val value: String) {
    PIZZA_TRACKER("Pizza Tracker"),
    ORDER_HISTORY("Order History"),
    ORDER_DETAILS("Order Details"),
    MAP("Map")
}
