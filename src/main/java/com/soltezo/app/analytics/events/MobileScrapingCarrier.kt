/*
 * Lists three carriers; the label is private, so code outside the enum can use only the constant.
 */
package com.soltezo.app.analytics.events

enum class MobileScrapingCarrier(private val value: String) {
    UPS("UPS"),
    FEDEX("Fedex"),
    USPS("USPS")
}
