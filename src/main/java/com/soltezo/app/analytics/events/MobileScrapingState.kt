/*
 * Three scraping outcomes, each holding a fixed lowercase string value.
 */
package com.soltezo.app.analytics.events

enum class MobileScrapingState(val value: String) {
    MATCH("match"),
    DIFFERENT("different"),
    UNKNOWN("unknown")
}
