/*
 * Two labels saying whether shipment support leads to the merchant or to the carrier.
 */
package com.soltezo.app.analytics.events

enum class ShipmentSupportNavigationValues(val value: String) {
    MERCHANT("Merchant"),
    CARRIER("Carrier")
}
