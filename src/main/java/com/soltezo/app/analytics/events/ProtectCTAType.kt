package com.soltezo.app.analytics.events

/**
 * Distinguishes text-link and icon call-to-action styles through labels held in value.
 */
enum class ProtectCTAType(val value: String) {
    TEXT_LINK("Text Link"),
    ICON("Icon")
}
