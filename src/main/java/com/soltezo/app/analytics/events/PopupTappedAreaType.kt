package com.soltezo.app.analytics.events

/**
 * Only two tap areas exist; a tap elsewhere on the pop-up body has no constant.
 */
enum class PopupTappedAreaType(val value: String) {
    CTA("CTA"),

    // This area is not on the body of pop-up
    OUTSIDE_POP_UP("Outside Pop up"),
}
