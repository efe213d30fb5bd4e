/*
 * A no-argument callback that hands its fixed list of shipment pins to the cluster-click handler
 * when invoked.
 */
package com.soltezo.app.ui.mapv2.domain

import com.soltezo.app.ui.map.domain.mapContent.MapPin

class ClusterClickAction(
    private val pins: List<MapPin.Shipment>,
    private val onClusterClicked: (List<MapPin>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClusterClicked(pins)
    }
}
