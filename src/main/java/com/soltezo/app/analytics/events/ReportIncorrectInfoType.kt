package com.soltezo.app.analytics.events

/**
 * Maps incorrect-info report types to labels in value; UNKNOWN names no specific type.
 */
enum class ReportIncorrectInfoType(val value: String) {
    MERCHANT("Merchant"),
    NOTHING_SHIPPED("Nothing Shipped"),
    TRACKING("Tracking"),
    DUPLICATE_ORDER("Duplicate Order"),
    ITEMS_OR_IMAGES("Items or Images"),
    CANCELLED_ORDER("Cancelled Order"),
    UNKNOWN("Unknown")
}
