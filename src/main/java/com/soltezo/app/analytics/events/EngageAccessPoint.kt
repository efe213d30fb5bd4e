/*
 * Maps engage access points to camelCase strings, unlike the title-case labels in
 * EngageParentView.
 */
package com.soltezo.app.analytics.events

enum class EngageAccessPoint(val value: String) {
    MAP("map"),
    ORDER_HISTORY("orderHistory"),
    ORDER_SUMMARY("orderSummary"),
    MERCHANT_ORDER_HISTORY("merchantOrderHistory"),
    PIZZA_TRACKER("pizzaTracker")
}
