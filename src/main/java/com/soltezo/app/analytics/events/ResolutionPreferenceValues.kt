/*
 * Each resolution preference constant carries a title-cased label string in value.
 */
package com.soltezo.app.analytics.events

enum class ResolutionPreferenceValues(val value: String) {
    PAYPAL_REFUND("PayPal Refund"),
    REPLACEMENT("Replacement"),
    REFUND_ORIGINAL("Refund Original"),
    UNKNOWN("Unknown")
}
