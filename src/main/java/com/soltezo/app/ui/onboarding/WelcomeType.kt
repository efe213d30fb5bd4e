/*
 * Welcome screen variants, each carrying a fixed treatment name string.
 */
package com.soltezo.app.ui.onboarding

enum class WelcomeType(val treatmentName: String) {
    GENERIC(treatmentName = "no_carousel"),
    PERSONALIZED(treatmentName = "v1_basic_custom"),
    PERSONALIZED_FALLBACK(treatmentName = "personalized_fallback_on"),
}
