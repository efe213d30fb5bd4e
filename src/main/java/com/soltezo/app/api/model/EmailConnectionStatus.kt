/*
 * Lists the connection states an email account can be in, each with a lowercase string value.
 */
package com.soltezo.app.api.model

enum class EmailConnectionStatus(val value: String) {
    NOT_ENABLED("not_enabled"),
    CONNECTED("connected"),
    CONNECTION_PENDING("connection_pending"),
    CONNECTION_FAILED("connection_failed"),
    DISCONNECTED("disconnected"),
    TERMINATION_PENDING("termination_pending"),
    TERMINATED("terminated"),
    UNKNOWN("unknown")
}
