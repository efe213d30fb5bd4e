/*
 * No-op callback that accepts any shipment, including null, and ignores it.
 */
package com.soltezo.app.ui.map.mapbox

import com.soltezo.app.database.model.Shipment

class IgnoreShipment: (Shipment?) -> Unit {
    override fun invoke(shipment: Shipment?) {}
}
