/*
 * Two labels for how a shipment popup was opened: a tap on a map card or on a map pin.
 */
package com.soltezo.app.analytics.events

enum class ShipmentPopupOpeningMethod(val value: String) {
    MAP_CARD_TAP("Map Card Tap"),
    MAP_PIN_TAP("Map Pin Tap")
}
