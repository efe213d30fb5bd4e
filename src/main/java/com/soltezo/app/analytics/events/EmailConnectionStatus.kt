/*
 * Lists email connection states, each paired with a fixed title-case label held in value.
 */
package com.soltezo.app.analytics.events

enum class EmailConnectionStatus(val value: String) {
    NOT_ENABLED("Not enabled"),
    CONNECTED("Connected"),
    CONNECTION_PENDING("Connection Pending"),
    CONNECTION_FAILED("Connection Failed"),
    DISCONNECTED("Disconnected"),
    TERMINATION_PENDING("Termination Pending"),
    TERMINATED("Terminated"),
    /**
     * UNKNOWN is the one constant that names no specific connection state.
     */
    UNKNOWN("Unknown")
}
