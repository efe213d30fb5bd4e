/*
 * No-argument callback that reports a shipment click for its order and merchant.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.ui.mapv2.ui.MapUIAction

class ShipmentPinClickAction(
    private val orderId: String,
    private val merchantId: String?,
    private val onUIActionPerformed: (MapUIAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A null merchant id is sent as an empty string.
        onUIActionPerformed(
            MapUIAction.ShipmentClicked(
                orderId,
                merchantId.orEmpty(),
            ),
        )
    }
}
