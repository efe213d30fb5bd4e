/*
 * A no-argument callback that forwards its prepared shipment-clicked action to the UI action
 * handler.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.ui.mapv2.ui.MapUIAction

class ShipmentClickedAction(
    private val uiAction: MapUIAction.ShipmentClicked,
    private val onUIActionPerformed: (MapUIAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onUIActionPerformed(uiAction)
    }
}
