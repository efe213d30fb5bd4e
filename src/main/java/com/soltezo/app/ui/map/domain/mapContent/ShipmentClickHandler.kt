/*
 * Reports a tap on a single shipment pin as a ShipmentClicked action; a null mode is sent as an
 * empty string.
 */
package com.soltezo.app.ui.map.domain.mapContent

class ShipmentClickHandler(
    private val shipmentId: String,
    private val mode: String?,
    private val onUIAction: (MapUIAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val action = MapUIAction.ShipmentClicked(shipmentId, mode.orEmpty())
        onUIAction(action)
    }
}
