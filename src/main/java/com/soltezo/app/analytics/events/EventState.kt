/*
 * Maps event lifecycle states to lowercase strings held in value.
 */
package com.soltezo.app.analytics.events

enum class EventState(val value: String) {
    STARTED("started"),
    COMPLETED("completed"),
    FAILED("failed"),
    CANCELLED("cancelled")
}
