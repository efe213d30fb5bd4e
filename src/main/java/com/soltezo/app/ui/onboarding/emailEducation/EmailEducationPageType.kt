/*
 * Lists four email education page types: a loading state and three variants.
 */
package com.soltezo.app.ui.onboarding.emailEducation

enum class EmailEducationPageType {
    LOADING,
    SKIP_VARIANT,
    FORCED_CHOICE_VARIANT,
    DIRECT_VARIANT,
}
