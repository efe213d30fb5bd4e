/*
 * Four labels for order sort options, ordering by arrival date, the date an order was placed, or
 * the latest update.
 */
package com.soltezo.app.analytics.events

enum class SortType(val value: String) {
    ARRIVING_SOONEST("Arriving Soonest"),
    ARRIVING_LATEST("Arriving Latest"),
    DATE_PLACED("Date Placed"),
    MOST_RECENT_UPDATE("Most Recent Update")
}
