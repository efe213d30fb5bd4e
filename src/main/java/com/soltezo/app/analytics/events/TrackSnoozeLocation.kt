/*
 * Each snooze location constant holds a label made from its name, with underscores as spaces and
 * each word capitalized.
 */
package com.soltezo.app.analytics.events

enum class TrackSnoozeLocation(val value: String) {
    TRACKING_DRAWER_KEBAB_MENU("Tracking Drawer Kebab Menu"),
    ORDER_HISTORY("Order History"),
    ORDER_DETAILS("Order Details"),
    ORDER_HISTORY_MULTI_SHIPMENT("Order History Multi Shipment"),
    ORDER_DETAILS_MULTI_SHIPMENT("Order Details Multi Shipment"),
    TRACKING_DRAWER_SWIPE("Tracking Drawer Swipe"),
    UNKNOWN("Unknown")
}
