package com.soltezo.app.analytics.events

/**
 * Labels the two order search sources, order history and map.
 */
enum class OrderSearchSource(val value: String) {
    ORDER_HISTORY("Order History"),
    MAP("Map")
}
