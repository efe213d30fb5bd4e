/*
 * Shipment status filters, each with a status string and a distinct power-of-two flag.
 */
package com.soltezo.app.tracker.model.enums

enum class ShippingFilter(val status: String, val bitwise: Int) {
    UNSHIPPED("Unshipped", 1),
    IN_TRANSIT("InTransit", 2),
    DELIVERED("Delivered", 4)
}
