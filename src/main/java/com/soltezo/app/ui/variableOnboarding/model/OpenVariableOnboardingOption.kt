/*
 * Declares four plain constants: DONT_OPEN, OPEN_VO, and two OPEN_VO variants that each name a
 * popup.
 */
package com.soltezo.app.ui.variableOnboarding.model

enum class OpenVariableOnboardingOption {
    DONT_OPEN,
    OPEN_VO,
    OPEN_VO_WITH_AMAZON_POPUP,
    OPEN_VO_WITH_SMART_TRACKING_POPUP
}
