/*
 * Maps each EDD screen constant to a fixed title-case label held in value.
 */
package com.soltezo.app.analytics.events

enum class EDDScreen(val value: String) {
    MAP_DRAWER("Map Drawer"),
    ORDER_HISTORY("Order History"),
    MAP_CARD("Map Card"),
    ORDER_SUMMARY("Order Summary")
}
