/*
 * Two labels recording whether a shipping status update was expanded or collapsed.
 */
package com.soltezo.app.analytics.events

enum class ShippingStatusUpdateAction(val value: String) {
    EXPAND("Expand"),
    COLLAPSE("Collapse")
}
