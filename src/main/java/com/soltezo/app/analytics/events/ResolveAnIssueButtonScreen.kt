package com.soltezo.app.analytics.events

/**
 * Maps resolve-issue button screens to labels; the kebab variants add a " - Kebab" suffix to the
 * screen name.
 */
enum class ResolveAnIssueButtonScreen(val value: String) {
    ORDER_DETAILS("Order Details"),
    ORDER_HISTORY_KEBAB("Order History - Kebab"),
    ORDER_DETAILS_KEBAB("Order Details - Kebab"),
    MAP_DRAWER_KEBAB("Map Drawer - Kebab")
}
