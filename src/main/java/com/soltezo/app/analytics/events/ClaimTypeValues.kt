/*
 * Each claim type constant carries a title-cased label in value.
 */
package com.soltezo.app.analytics.events

enum class ClaimTypeValues(val value: String) {
    LOST("Lost"),
    STOLEN("Stolen"),
    DAMAGED("Damaged"),
    UNKNOWN("Unknown")
}
