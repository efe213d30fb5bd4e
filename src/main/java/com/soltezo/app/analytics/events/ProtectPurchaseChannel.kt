package com.soltezo.app.analytics.events

/**
 * Labels the two purchase channels, merchant and mobile in-app.
 */
enum class ProtectPurchaseChannel(val value: String) {
    MERCHANT("Merchant"),
    MOBILE_IN_APP("Mobile In-App")
}
