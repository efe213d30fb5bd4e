/*
 * Holds the arguments for the ShipmentStatus composable so they can be captured once and rendered
 * later by calling the instance like a function.
 */
package com.soltezo.app.ui.mapv2.ordertracker.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ShipmentStatusContent(private val modifier: Modifier,
                            private val status: String,
                            private val onStatusClicked: () -> Unit,
                            private val eta: String,
                            private val isDelivered: Boolean,
                            private val id: String,
                            private val showWarning: Boolean,
                            private val isNewUpdate: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Passes all eight stored values in constructor order, so a new ShipmentStatus parameter
        // needs adding both here and to the constructor.
        ShipmentStatus(modifier, status, onStatusClicked, eta, isDelivered, id, showWarning, isNewUpdate)
    }

}
