/*
 * Maps order share locations to labels in value; several labels differ from their constant names
 * in wording or format.
 */
package com.soltezo.app.analytics.events

enum class OrderShareLocation(val value: String) {
    ORDER_HISTORY("Order History"),
    ORDER_DETAILS("Order Details"),
    MERCHANT("Merchant"),
    /**
     * The label adds the word Store, so it does not match the constant name.
     */
    DISCOVER_MERCHANT("Discover Merchant Store"),
    ORDER_SEARCH("Order Search"),
    MAP("Map"),
    MAP_SHIPMENT_DETAIL("MapShipmentDetail"),
    ORDER_CARD("Order Card"),
    /**
     * The label is one joined word with a plural Orders, unlike the spaced labels around it.
     */
    ORDER_MAP_VIEW("OrdersMapView"),
    ORDER_SUMMARY("Order Summary"),
    TRACKING("Tracking"),
    ORDER_ADDITIONAL_INFORMATION("Order Additional Information"),
}
