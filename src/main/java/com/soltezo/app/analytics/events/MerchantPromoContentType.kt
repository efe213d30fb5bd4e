/*
 * Labels merchant promo content as still, video or unknown through value.
 */
package com.soltezo.app.analytics.events

enum class MerchantPromoContentType(val value: String) {
    STILL("Still"),
    VIDEO("Video"),
    UNKNOWN("Unknown")
}
