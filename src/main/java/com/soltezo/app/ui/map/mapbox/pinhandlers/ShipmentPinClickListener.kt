/*
 * Forwards clicks on the view it is attached to to the shipment pin's onPinClicked callback.
 */
package com.soltezo.app.ui.map.mapbox.pinhandlers

import android.view.View
import com.soltezo.app.ui.map.domain.mapContent.MapPin

class ShipmentPinClickListener(
    private val shipment: MapPin.Shipment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        shipment.onPinClicked.invoke()
    }
}
