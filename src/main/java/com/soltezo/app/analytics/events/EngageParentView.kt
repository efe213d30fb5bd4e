/*
 * Maps engage parent views to title-case labels held in value.
 */
package com.soltezo.app.analytics.events

enum class EngageParentView(val value: String) {
    MAP_DRAWER("Map Drawer"),
    ORDER_HISTORY("Order History"),
    MERCHANT_ORDER_HISTORY("Merchant Order History"),
    MAP("Map"),
    ORDER_SUMMARY("Order Summary")
}
