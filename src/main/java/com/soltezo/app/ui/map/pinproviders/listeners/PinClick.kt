/*
 * Callback for pin taps: onPinClick receives one pin's id and type, and onClusterClick receives
 * the tapped cluster together with the type of its pins.
 */
package com.soltezo.app.ui.map.pinproviders.listeners

import com.soltezo.app.ui.map.pinproviders.model.MapPinModel
import com.soltezo.app.ui.map.pinproviders.model.PinTypeEnum

interface PinClick {
    fun onPinClick(
        itemId: String,
        pinType: PinTypeEnum,
    )

    fun onClusterClick(
        clusterPin: MapPinModel.ClusterPinModel<*>,
        pinType: PinTypeEnum,
    )
}
