/*
 * Maps each shipping status constant to a title-case label with spaces, such as "Out For
 * Delivery", for analytics events.
 */
package com.soltezo.app.analytics.events

enum class ShippingStatusTypeValues(val value: String) {
    /**
     * UNKNOWN, UNKNOWN_CARRIER and UNKNOWN_ERROR are three separate labels, so code that groups
     * unknown states must check all three.
     */
    UNKNOWN("Unknown"),
    NOT_ACTIVE("Not Active"),
    ACTIVE("Active"),
    PENDING("Pending"),
    REGISTERED("Registered"),
    INFO_RECEIVED("Info Received"),
    NEW_ORDER("New Order"),
    IN_TRANSIT("In Transit"),
    OUT_FOR_DELIVERY("Out For Delivery"),
    DELIVERED("Delivered"),
    RETURN_TO_SENDER("Return To Sender"),
    NOT_TRACKABLE("Not Trackable"),
    CANCELLED("Cancelled"),
    AVAILABLE_FOR_PICKUP("Available For Pickup"),
    ATTEMPT_FAIL("Attempt Fail"),
    EXCEPTION("Exception"),
    EXPIRED("Expired"),
    UNKNOWN_CARRIER("Unknown Carrier"),
    UNKNOWN_ERROR("Unknown Error");
}
