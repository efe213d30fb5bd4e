/*
 * Forwards a click on a shipment pin's view to that shipment's own click callback.
 */
package com.soltezo.app.ui.mapv2.mapbox.pinhandlers

import android.view.View
import com.soltezo.app.ui.map.domain.mapContent.MapPin

internal class ShipmentClickListener(private val shipment: MapPin.Shipment) : View.OnClickListener {
    override fun onClick(v: View?) = shipment.onPinClicked()
}
