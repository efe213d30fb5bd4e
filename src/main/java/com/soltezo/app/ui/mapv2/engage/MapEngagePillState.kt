/*
 * Three states for the map engage pill: animating, showing recommendations or hidden.
 */
package com.soltezo.app.ui.mapv2.engage

enum class MapEngagePillState {
    ANIMATING,
    DISPLAY_RECOMMENDATIONS,
    HIDE,
}
