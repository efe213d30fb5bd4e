/*
 * Contract for deep-link actions that expose a shipment identifier, as OrderPackages does.
 */
package com.soltezo.app.deeplinks

interface ShipmentIdentifier {
    val shipmentIdentifier: String
}
