package com.soltezo.app.analytics.events

/**
 * Lists the ways an order detail view is reached, each with a title-case label in value.
 */
enum class OrderDetailsViewMethod(val value: String) {
    DEEPLINK("Deeplink"),
    ORDER_HISTORY("Order History"),
    MAP_PIN("Map Pin"),
    PROTECT_PURCHASE_PAGE("Protect Purchase Page"),
    ORDER_SEARCH("Order Search")
}
