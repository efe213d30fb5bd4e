package com.soltezo.app.analytics.events

/**
 * Maps protect call-to-action choices to title-case labels held in value.
 */
enum class ProtectCTAAction(val value: String) {
    PROTECT("Protect"),
    DISMISS("Dismiss"),
    PAY("Pay"),
}
