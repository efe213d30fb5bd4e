/*
 * Two constants, each paired with a title-cased label string in value.
 */
package com.soltezo.app.analytics.events

enum class SignUpScreenTypes(val value: String) {
    SKIPPABLE("Skippable"),
    NOT_SKIPPABLE("Not Skippable")
}
