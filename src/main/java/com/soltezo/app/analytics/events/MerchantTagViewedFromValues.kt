/*
 * Maps the two merchant views named here to labels held in value.
 */
package com.soltezo.app.analytics.events

enum class MerchantTagViewedFromValues(val value: String) {
    MERCHANT_PAGE("Merchant Page"),
    MERCHANT_MORE_MENU("Merchant More Menu")
}
