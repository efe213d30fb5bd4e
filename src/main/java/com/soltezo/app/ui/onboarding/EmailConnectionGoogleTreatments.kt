/*
 * Maps each treatment constant to the string kept in value, such as V2_PARSER to "v2_parser".
 */
package com.soltezo.app.ui.onboarding

enum class EmailConnectionGoogleTreatments(val value: String) {
    ROUTE_BOT_CONTROL("route_bot_control"),
    V1_SKIP("v1_skip"),
    V2_PARSER("v2_parser"),
    V3_FORCED_CHOICE("v3_forced_choice"),
    V4_DIRECT("v4_direct"),
    V5_OLD_SKIP("v5_old_skip")
}
