/*
 * Wraps a status-click callback in a function object that forwards each call.
 */
package com.soltezo.app.ui.map.ordertracker.ui

class ShipmentStatusClickAction(
    private val onStatusClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onStatusClicked()
    }
}
